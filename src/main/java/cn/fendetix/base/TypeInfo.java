package cn.fendetix.base;

import java.util.List;

/**
 * A raw class and its type arguments, such as List of Task of Object.
 */
public record TypeInfo(Class<?> rawType, List<TypeInfo> typeArgs) {

    /**
     * List.of throws on a null argument; with no arguments, typeArgs is empty.
     */
    public static TypeInfo of(Class<?> rawType, TypeInfo... typeArgs) {
        return new TypeInfo(rawType, List.of(typeArgs));
    }
}
