package functional;

/** A function from one value to another, the role AppCallback plays at the end of a future chain. */
public interface Mapper {
    Object apply(Object o);
}
