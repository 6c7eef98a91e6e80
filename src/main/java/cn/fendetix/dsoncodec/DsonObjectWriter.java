package cn.fendetix.dsoncodec;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dson.text.ObjectStyle;
import cn.fendetix.dson.text.StringStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes values as Dson text on one line: an object as {@code {@Name field: value, ...}} by the
 * codec registered for its class, a list as {@code [value, ...]}. A null name writes the bare
 * value.
 */
public final class DsonObjectWriter {

    /**
     * Keyed by exact class, so a subclass needs its own codec, and the first codec listed for a
     * class wins.
     */
    private final Map<Class<?>, AbstractDsonCodec<?>> codecs = new HashMap<>();
    private final StringBuilder out;
    /** What goes before the next field or element: nothing, one space, or a comma. */
    private String separator = "";

    public DsonObjectWriter(List<? extends AbstractDsonCodec<?>> codecs, StringBuilder out) {
        for (AbstractDsonCodec<?> codec : codecs) {
            this.codecs.putIfAbsent(codec.getEncoderType().rawType(), codec);
        }
        this.out = out;
    }

    @SuppressWarnings("unchecked")
    public void writeObject(String name, Object value, TypeInfo declaredType, ObjectStyle style) {
        writeName(name);
        if (value == null) {
            out.append("null");
        } else if (value instanceof List<?> list) {
            TypeInfo elementType = declaredType == null || declaredType.typeArgs().isEmpty()
                    ? null : declaredType.typeArgs().get(0);
            out.append('[');
            // Reset so the first element gets no comma.
            separator = "";
            for (Object element : list) {
                writeObject(null, element, elementType, style);
            }
            out.append(']');
        } else {
            AbstractDsonCodec<Object> codec = (AbstractDsonCodec<Object>) codecs.get(value.getClass());
            if (codec == null) {
                throw new IllegalArgumentException("no codec for class " + value.getClass().getName());
            }
            out.append("{@").append(value.getClass().getSimpleName());
            // One space goes between the @Name and the first field.
            separator = " ";
            codec.writeFields(this, value);
            out.append('}');
        }
        // Whatever came before, the next value at this level gets a comma.
        separator = ", ";
    }

    public void writeInt(String name, int value, NumberStyle style) {
        writeName(name);
        out.append(value);
    }

    public void writeByte(String name, byte value, NumberStyle style) {
        writeName(name);
        out.append(value);
    }

    public void writeBoolean(String name, boolean value) {
        writeName(name);
        out.append(value);
    }

    /** AUTO writes a word other than null, true and false bare, any other string quoted. */
    public void writeString(String name, String value, StringStyle style) {
        writeName(name);
        if (value == null) {
            out.append("null");
        } else if (value.matches("[A-Za-z_][A-Za-z0-9_]*") && !value.matches("null|true|false")) {
            out.append(value);
        } else {
            // Backslashes are escaped first, so the ones added before quotes are not doubled
            // again.
            out.append('"').append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
    }

    private void writeName(String name) {
        out.append(separator);
        separator = ", ";
        if (name != null) {
            out.append(name).append(": ");
        }
    }
}
