package unnamed;

public abstract class LambdaImpl extends oz implements sk0 {
    private final int arity;

    public LambdaImpl(int arity, mz completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            kx1.a.getClass();
            String renderLambdaToString = lx1.a(this);
            qq2.p(renderLambdaToString, "renderLambdaToString(this)");
            return renderLambdaToString;
        }
        return super.toString();
    }
}
