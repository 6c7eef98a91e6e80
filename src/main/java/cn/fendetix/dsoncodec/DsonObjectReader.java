/*
 * Parses Dson text by recursive descent over a single position, so each reader serves one text,
 * and a codec must read fields in the order they appear. readObject picks a list or an object by
 * the declared type, finds the object's codec by the word after '@', and passes itself to that
 * codec, whose readFields pulls each field through readName and the typed read methods. The
 * firstField flag is saved and restored around each nested object and tells readName whether a
 * comma must come first. Every failure throws IllegalArgumentException, naming what was expected,
 * the text found and its offset.
 */
package cn.fendetix.dsoncodec;

import cn.fendetix.base.TypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Reads the Dson text that DsonObjectWriter writes, laid out on one line or over several. An
 * object's class is found by its {@code @Name}, the simple name of a registered codec's encoder
 * type. A null name reads the value where the reader stands; any other name must come next.
 */
public final class DsonObjectReader {

    private final Map<String, AbstractDsonCodec<?>> codecs = new HashMap<>();
    private final CharSequence text;
    private int pos;
    /** Whether the object being read has no field taken yet, so the next needs no comma. */
    private boolean firstField;

    public DsonObjectReader(List<? extends AbstractDsonCodec<?>> codecs, CharSequence text) {
        for (AbstractDsonCodec<?> codec : codecs) {
            // Keyed by simple name; when two codecs share one, the later in the list replaces the
            // earlier.
            this.codecs.put(codec.getEncoderType().rawType().getSimpleName(), codec);
        }
        this.text = text;
    }

    /** Takes the name when the next field of the object being read has it; else takes nothing. */
    public boolean readName(String name) {
        // On either mismatch the position rewinds to start, so a codec can probe for an optional
        // field and try another name; at ", required: 2", readName("maxLoop") takes the comma,
        // reads required, and gives it back.
        int start = pos;
        if (!firstField && !take(',')) {
            pos = start;
            return false;
        }
        skipSpace();
        if (!name.equals(word())) {
            pos = start;
            return false;
        }
        // Once the name matches, a missing colon throws instead of rewinding.
        expect(':');
        // After the first field, every later one needs a leading comma.
        firstField = false;
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> T readObject(String name, TypeInfo declaredType, Supplier<? extends T> factory) {
        readValueName(name);
        if (takeNull()) {
            return null;
        }
        // Only the declared type decides list or object; the element type is the first type
        // argument, or null when there is none.
        if (declaredType != null && List.class.isAssignableFrom(declaredType.rawType())) {
            TypeInfo elementType = declaredType.typeArgs().isEmpty() ? null : declaredType.typeArgs().get(0);
            List<Object> list = new ArrayList<>();
            expect('[');
            // Handles "[]"; otherwise elements are split by commas, and a trailing comma fails
            // because the next element must start with '{' or be null.
            if (!take(']')) {
                do {
                    list.add(readObject(null, elementType, null));
                } while (take(','));
                expect(']');
            }
            return (T) list;
        }
        expect('{');
        expect('@');
        // Kept so the error points at the unknown name: "{@Nope}" reports offset 2.
        int start = pos;
        String className = word();
        AbstractDsonCodec<Object> codec = (AbstractDsonCodec<Object>) codecs.get(className);
        if (codec == null) {
            pos = start;
            throw error("a registered class name");
        }
        // A factory, when given, builds the instance, but the codec still comes from the name in
        // the text.
        Object inst = factory != null ? factory.get() : codec.newInstance(this);
        // Restoring the outer flag keeps the nested object's fields from changing the outer comma
        // rule: after "rootTask: {...}", the outer flag is still false, so ", type" must carry its
        // comma.
        boolean outerFirstField = firstField;
        firstField = true;
        codec.readFields(this, inst);
        // A field the codec did not take is still here, so "{@Inverter flags: 1, extra: 2}" fails
        // at the comma.
        expect('}');
        firstField = outerFirstField;
        return (T) inst;
    }

    public int readInt(String name) {
        // The value is parsed as a long first, so 2147483648 is read but rejected as out of range;
        // readByte rejects 128 in the same way.
        return (int) readNumber(name, "an int", Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public byte readByte(String name) {
        return (byte) readNumber(name, "a byte", Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    public String readString(String name) {
        readValueName(name);
        if (takeNull()) {
            return null;
        }
        if (!take('"')) {
            int start = pos;
            String word = word();
            // An empty word means no letter or underscore came next, as with a digit; true and
            // false are refused so they are not taken as strings, and null was already taken.
            if (word.isEmpty() || word.equals("true") || word.equals("false")) {
                pos = start;
                throw error("a string");
            }
            return word;
        }
        StringBuilder value = new StringBuilder();
        while (pos < text.length() && text.charAt(pos) != '"') {
            // A backslash is dropped and the next character is kept as it is, so \" and \\ decode;
            // text that ends before the closing quote fails at expect.
            if (text.charAt(pos) == '\\') {
                pos++;
            }
            if (pos < text.length()) {
                value.append(text.charAt(pos++));
            }
        }
        expect('"');
        return value.toString();
    }

    public boolean readBoolean(String name) {
        readValueName(name);
        int start = pos;
        String word = word();
        if (word.equals("true") || word.equals("false")) {
            return word.equals("true");
        }
        pos = start;
        throw error("true or false");
    }

    private void readValueName(String name) {
        if (name != null && !readName(name)) {
            skipSpace();
            throw error("field " + name);
        }
        skipSpace();
    }

    private boolean takeNull() {
        int start = pos;
        // Only the whole word counts, so "nullable" is not taken as null and the position rewinds.
        if (word().equals("null")) {
            return true;
        }
        pos = start;
        return false;
    }

    /** Takes the character, after any spaces, when it comes next. */
    private boolean take(char c) {
        skipSpace();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!take(c)) {
            throw error("'" + c + "'");
        }
    }

    private String word() {
        int start = pos;
        // Takes ASCII letters and underscores anywhere and digits only after the first character:
        // "word_1" is one word, while "1st" gives the empty word.
        while (pos < text.length() && (text.charAt(pos) == '_' || Character.isLetter(text.charAt(pos)) && text.charAt(pos) < 128
                || pos > start && text.charAt(pos) >= '0' && text.charAt(pos) <= '9')) {
            pos++;
        }
        return text.subSequence(start, pos).toString();
    }

    /** Reads a number, which must lie between min and max. */
    private long readNumber(String name, String expected, long min, long max) {
        readValueName(name);
        int start = pos;
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
        }
        while (pos < text.length() && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
            pos++;
        }
        try {
            // A lone minus sign or no digits at all makes parseLong throw, which is caught, so it
            // ends in the same error.
            long value = Long.parseLong(text.subSequence(start, pos).toString());
            if (value >= min && value <= max) {
                return value;
            }
        } catch (NumberFormatException e) {
            // no digits, or too many for a long: reported below
        }
        // Rewinds so the error offset is where the number began.
        pos = start;
        throw error(expected);
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String expected) {
        String found = pos < text.length()
                ? "'" + text.subSequence(pos, Math.min(pos + 20, text.length())) + "'" : "the end of the text";
        return new IllegalArgumentException("expected " + expected + " but found " + found + " at offset " + pos);
    }
}
