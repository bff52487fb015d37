package unnamed;

public abstract class Validator {
    /**
     * Validates without a report by passing null as the report.
     */
    public void validate(ValidationTarget instance) throws ValidationException {
        validate(instance, null);
    }
    public abstract void validate(ValidationTarget instance, ValidationReport report) throws ValidationException;
}
