/*
 * Finds and creates a schema factory for a schema language by trying sources in a fixed order,
 * where the first one that yields a non-null factory wins. The order is a system property, then a
 * cached entry in java.home/lib/jaxp.properties, then service resources visible to the class
 * loader, then built-in Xerces classes for XML Schema 1.0 or 1.1. If every source fails, it throws
 * IllegalArgumentException. Subclasses decide which languages they support and build schemas from
 * source arrays, and the single-source, File and URL overloads all lead to that array form.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

public abstract class XmlSchemaFactory {
    /**
     * Filled on first use and used only to get a fallback class loader when there is no context
     * loader.
     */
    static Class schemaFactoryClass;

    public static final XmlSchemaFactory newInstance(String schemaLanguage) {
        // When the context class loader is null, the loader of SchemaFactory is used instead. That
        // can also be null, and then the service-resource step finds nothing.
        ClassLoader loader = (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction(5));
        if (loader == null) {
            Class factoryClass = schemaFactoryClass;
            if (factoryClass == null) {
                factoryClass = loadClass("javax.xml.validation.SchemaFactory");
                schemaFactoryClass = factoryClass;
            }
            loader = factoryClass.getClassLoader();
        }
        SchemaFactoryFinder finder = new SchemaFactoryFinder(loader);
        // Throws NullPointerException for a null language before any lookup happens.
        schemaLanguage.getClass();
        // The key is the service class name, a colon, then the language. The same key is used for
        // the system property and for the jaxp.properties entry.
        String propertyName = new StringBuffer().append(SchemaFactoryFinder.serviceClass.getName()).append(":").append(schemaLanguage).toString();
        XmlSchemaFactory factory;
        // Each step breaks out of this block once it has a non-null factory, and falling through
        // moves on to the next source.
        found: {
            // system property
            try {
                boolean debug = SchemaFactoryFinder.debug;
                if (debug) {
                    SchemaFactoryFinder.debugPrint(new StringBuffer("Looking up system property '").append(propertyName).append("'").toString());
                }
                String value = (String) AccessController.doPrivileged(new SystemPropertyAction(propertyName, 4));
                // A missing or empty property skips this step, and so does a class that
                // createInstance cannot produce.
                if (value != null && value.length() > 0) {
                    if (debug) {
                        SchemaFactoryFinder.debugPrint(new StringBuffer("The value is '").append(value).append("'").toString());
                    }
                    factory = finder.createInstance(value);
                    if (factory != null) {
                        break found;
                    }
                } else if (debug) {
                    SchemaFactoryFinder.debugPrint("The property is undefined.");
                }
            } catch (VirtualMachineError e) {
                throw e;
            } catch (ThreadDeath death) {
                throw death;
            } catch (Throwable e) {
                if (SchemaFactoryFinder.debug) {
                    SchemaFactoryFinder.debugPrint(new StringBuffer("failed to look up system property '").append(propertyName).append("'").toString());
                    e.printStackTrace();
                }
            }
            // $java.home/lib/jaxp.properties
            String javaHome = (String) AccessController.doPrivileged(new SystemPropertyAction("java.home", 4));
            StringBuffer buffer = new StringBuffer().append(javaHome);
            String separator = File.separator;
            String configPath = buffer.append(separator).append("lib").append(separator).append("jaxp.properties").toString();
            fromJaxpProperties: {
                try {
                    // The firstTime flag is checked outside and again inside the lock, so the file
                    // is loaded at most once. It is cleared before reading, so a missing or
                    // unreadable file is never retried, and later calls see empty properties.
                    if (SchemaFactoryFinder.firstTime) {
                        Properties props = SchemaFactoryFinder.cacheProps;
                        synchronized (props) {
                            if (SchemaFactoryFinder.firstTime) {
                                File file = new File(configPath);
                                SchemaFactoryFinder.firstTime = false;
                                if ((Boolean) AccessController.doPrivileged(new FileExistsAction(4, file))) {
                                    if (SchemaFactoryFinder.debug) {
                                        SchemaFactoryFinder.debugPrint(new StringBuffer("Read properties file ").append(file).toString());
                                    }
                                    FileInputStream stream;
                                    try {
                                        stream = (FileInputStream) AccessController.doPrivileged(new OpenStreamAction(file, 4));
                                    } catch (PrivilegedActionException e) {
                                        // Unwraps the privileged failure so the catch below
                                        // handles it like any other exception.
                                        throw (FileNotFoundException) e.getException();
                                    }
                                    props.load(stream);
                                }
                            }
                        }
                    }
                    // The lookup runs on every call against the cached properties, even after the
                    // first load.
                    String property = SchemaFactoryFinder.cacheProps.getProperty(propertyName);
                    if (SchemaFactoryFinder.debug) {
                        SchemaFactoryFinder.debugPrint(new StringBuffer("found ").append(property).append(" in $java.home/jaxp.properties")
                                .toString());
                    }
                    if (property == null) {
                        break fromJaxpProperties;
                    }
                    factory = finder.createInstance(property);
                } catch (Exception e) {
                    if (SchemaFactoryFinder.debug) {
                        e.printStackTrace();
                    }
                    break fromJaxpProperties;
                }
                if (factory != null) {
                    break found;
                }
            }
            // service provider resources, then the platform defaults
            boolean debug = SchemaFactoryFinder.debug;
            String serviceId = SchemaFactoryFinder.serviceId;
            ClassLoader classLoader = finder.classLoader;
            Iterator iterator;
            // With no class loader there are no resources to scan, and the loop goes straight to
            // the defaults.
            if (classLoader == null) {
                iterator = new EmptyServiceIterator();
            } else {
                try {
                    Enumeration enumeration;
                    try {
                        enumeration = (Enumeration) AccessController.doPrivileged(new ResourcesAction(classLoader, serviceId));
                    } catch (PrivilegedActionException e) {
                        throw (IOException) e.getException();
                    }
                    if (debug && !enumeration.hasMoreElements()) {
                        SchemaFactoryFinder.debugPrint(new StringBuffer("no ").append(serviceId).append(" file was found").toString());
                    }
                    iterator = new EnumerationIterator(enumeration);
                } catch (IOException e) {
                    if (debug) {
                        SchemaFactoryFinder.debugPrint(new StringBuffer("failed to enumerate resources ").append(serviceId).toString());
                        e.printStackTrace();
                    }
                    // If enumeration fails, an empty iterator lets the loop fall through to the
                    // platform defaults.
                    iterator = new ArrayList<>().iterator();
                }
            }
            // Each resource is read in turn, and the first one that yields a non-null factory ends
            // the loop. An IOException on one resource is logged and the next is tried.
            while (true) {
                if (!iterator.hasNext()) {
                    String className;
                    // Once resources run out, either XML Schema 1.0 namespace picks the Xerces 1.0
                    // factory, the 1.1 namespace picks the 1.1 factory, and any other language
                    // ends the search with null.
                    if (!schemaLanguage.equals("http://www.w3.org/2001/XMLSchema")
                            && !schemaLanguage.equals("http://www.w3.org/XML/XMLSchema/v1.0")) {
                        if (!schemaLanguage.equals("http://www.w3.org/XML/XMLSchema/v1.1")) {
                            if (SchemaFactoryFinder.debug) {
                                SchemaFactoryFinder.debugPrint("all things were tried, but none was found. bailing out.");
                            }
                            factory = null;
                            break;
                        }
                        if (SchemaFactoryFinder.debug) {
                            SchemaFactoryFinder.debugPrint("attempting to use the platform default XML Schema 1.1 validator");
                        }
                        className = "org.apache.xerces.jaxp.validation.XMLSchema11Factory";
                    } else {
                        if (SchemaFactoryFinder.debug) {
                            SchemaFactoryFinder.debugPrint("attempting to use the platform default XML Schema 1.0 validator");
                        }
                        className = "org.apache.xerces.jaxp.validation.XMLSchemaFactory";
                    }
                    // createInstance can still return null here, which leads to the exception
                    // below.
                    factory = finder.createInstance(className);
                    break;
                }
                URL url = (URL) iterator.next();
                if (SchemaFactoryFinder.debug) {
                    SchemaFactoryFinder.debugPrint(new StringBuffer("looking into ").append(url).toString());
                }
                try {
                    String externalForm = url.toExternalForm();
                    InputStream stream;
                    try {
                        stream = (InputStream) AccessController.doPrivileged(new OpenStreamAction(url, 5));
                    } catch (PrivilegedActionException e) {
                        throw (IOException) e.getException();
                    }
                    factory = finder.loadFromServicesFile(schemaLanguage, externalForm, stream);
                    if (factory != null) {
                        break;
                    }
                } catch (IOException e) {
                    if (SchemaFactoryFinder.debug) {
                        SchemaFactoryFinder.debugPrint(new StringBuffer("failed to read ").append(url).toString());
                        e.printStackTrace();
                    }
                }
            }
        }
        if (SchemaFactoryFinder.debug) {
            SchemaFactoryFinder.debugPrint(factory != null
                    ? new StringBuffer("factory '").append(factory.getClass().getName()).append("' was found for ").append(schemaLanguage)
                    .toString() : "unable to find a factory for ".concat(schemaLanguage));
        }
        // Reports failure with the requested language as the message.
        if (factory == null) {
            throw new IllegalArgumentException(schemaLanguage);
        }
        return factory;
    }

    public ValidationSchema newSchema(SchemaSource source) {
        // Wraps the single source in a one-element array and hands it to the abstract array form.
        return newSchema(new SchemaSource[]{source});
    }

    public ValidationSchema newSchema(File file) {
        return newSchema(new StreamSchemaSource(file));
    }

    public ValidationSchema newSchema(URL url) {
        // The URL is passed on as its external form string.
        return newSchema(new StreamSchemaSource(url.toExternalForm()));
    }

    /**
     * Skips the search and creates the named class directly. A null language throws
     * NullPointerException and a null class name throws IllegalArgumentException. A null loader
     * falls back to the context loader, and the created factory must report support for the
     * language or IllegalArgumentException is thrown.
     */
    public static XmlSchemaFactory newInstance(String schemaLanguage, String factoryClassName, ClassLoader loader) {
        schemaLanguage.getClass();
        if (factoryClassName == null) {
            throw new IllegalArgumentException("factoryClassName cannot be null.");
        }
        ClassLoader effectiveLoader = loader == null ? (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction(5)) : loader;
        XmlSchemaFactory factory = new SchemaFactoryFinder(effectiveLoader).createInstance(factoryClassName);
        if (factory == null || !factory.isSchemaLanguageSupported(schemaLanguage)) {
            throw new IllegalArgumentException(schemaLanguage);
        }
        return factory;
    }

    /**
     * A ClassNotFoundException becomes a NoClassDefFoundError with the same message.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Checked by the explicit-class newInstance before the factory is returned.
     */
    public abstract boolean isSchemaLanguageSupported(String schemaLanguage);

    /**
     * Every other newSchema overload ends up calling this one.
     */
    public abstract ValidationSchema newSchema(SchemaSource[] sources);
}
