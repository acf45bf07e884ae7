package data.value;

/** A value that carries a name (NamedValue). */
public interface Named {
}
