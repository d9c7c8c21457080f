package reflect.property;

/** The basic factory, used when full reflection is not on the class path. */
public class ReflectionFactory {
}
