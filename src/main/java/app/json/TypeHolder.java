package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds the type argument a subclass binds (class X extends TypeHolder<Row> {}), read from the
 * subclass's generic superclass as Gson's TypeToken does, so JSON can be parsed into that type.
 */
public abstract class TypeHolder<T> {
    public final Type type;

    protected TypeHolder() {
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
