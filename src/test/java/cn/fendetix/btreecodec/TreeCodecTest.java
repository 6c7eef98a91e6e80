/*
 * Tests DsonObjectWriter and DsonObjectReader together with every node codec: one exact text, a
 * write-read-write round trip over every node and policy kind, multi-line hand-written text with
 * fields left out, a codec registered under a caller's encoder type, string quoting, and error
 * messages. CODECS adds HandlerCodec to the 26 node codecs, because the Switch and FixedSwitch
 * here hold a Handler. write takes its codec list as a parameter, so a test can write with a
 * narrower list. read always uses CODECS and declares the value a Task of Object.
 */
package cn.fendetix.btreecodec;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.BranchTask;
import cn.fendetix.btree.Decorator;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.TaskEntry;
import cn.fendetix.btree.branch.*;
import cn.fendetix.btree.branch.join.*;
import cn.fendetix.btree.decorator.*;
import cn.fendetix.btreecodec.branch.*;
import cn.fendetix.btreecodec.branch.join.*;
import cn.fendetix.btreecodec.decorator.*;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Writes and reads trees through the 26 codecs, joined by DsonObjectWriter and DsonObjectReader
 * as a caller joins them.
 */
class TreeCodecTest {

    /** A caller's own switch handler, with the codec the caller registers for it. */
    static class Handler implements SwitchHandler<Object> {
        /**
         * The only state, written and read under the field name mode.
         */
        int mode;
    }

    static class HandlerCodec extends AbstractDsonCodec<Handler> {
        @Override
        public TypeInfo getEncoderType() {
            // The writer finds this codec by Handler.class and the reader by the name Handler.
            return TypeInfo.of(Handler.class);
        }

        @Override
        public void writeFields(DsonObjectWriter writer, Handler inst) {
            writer.writeInt("mode", inst.mode, NumberStyle.SIMPLE);
        }

        @Override
        protected Handler newInstance(DsonObjectReader reader) {
            return new Handler();
        }

        @Override
        public void readFields(DsonObjectReader reader, Handler inst) {
            // A probe: when mode is absent, readName consumes nothing and mode stays 0.
            if (reader.readName("mode")) {
                inst.mode = reader.readInt(null);
            }
        }
    }

    /**
     * Not a List, so both the writer and the reader take the object path for the top value.
     */
    static final TypeInfo TASK = TypeInfo.of(Task.class, TypeInfo.of(Object.class));

    static final List<AbstractDsonCodec<?>> CODECS = List.of(new TaskEntryCodec(),
            new ActiveSelectorCodec(), new FixedSwitchCodec(), new ForeachCodec(), new JoinCodec(),
            new SelectorCodec(), new SelectorNCodec(), new SequenceCodec(), new ServiceParallelCodec(),
            new SimpleParallelCodec(), new SwitchCodec(),
            new JoinAnyOfCodec(), new JoinMainCodec(), new JoinSelectorCodec(), new JoinSelectorNCodec(),
            new JoinSequenceCodec(), new JoinWaitAllCodec(),
            new AlwaysCheckGuardCodec(), new AlwaysFailCodec(), new AlwaysRunningCodec(),
            new AlwaysSuccessCodec(), new InverterCodec(), new OnlyOnceCodec(), new RepeatCodec(),
            new SubtreeRefCodec(), new UntilCondCodec(), new HandlerCodec());

    static String write(List<? extends AbstractDsonCodec<?>> codecs, Object value) {
        StringBuilder out = new StringBuilder();
        new DsonObjectWriter(codecs, out).writeObject(null, value, TASK, null);
        return out.toString();
    }

    /**
     * T is inferred from the caller's target, so a wrong class in the text fails with
     * ClassCastException at the caller's assignment.
     */
    static <T> T read(String text) {
        return new DsonObjectReader(CODECS, text).readObject(null, TASK, null);
    }

    /** Sets a node's guard, flags and its children or child off their initial values. */
    @SafeVarargs
    static <X extends Task<Object>> X node(X task, Task<Object>... kids) {
        // A guard of AlwaysSuccess and flags of 7 move both off null and 0, so the round trip
        // checks that they are carried.
        task.setGuard(new AlwaysSuccess<>());
        task.setFlags(7);
        if (task instanceof BranchTask<Object> branch) {
            // Copies the children into an ArrayList.
            branch.setChildren(new ArrayList<>(List.of(kids)));
        } else if (task instanceof Decorator<Object> decorator) {
            // A decorator passed with no kids would throw here; a TaskEntry is neither a branch
            // nor a decorator, so its kids are ignored.
            decorator.setChild(kids[0]);
        }
        return task;
    }

    static Join<Object> join(JoinPolicy<Object> policy) {
        // Each join gets its own Inverter child, so the only difference between joins is the
        // policy.
        Join<Object> join = node(new Join<>(), new Inverter<>());
        join.setPolicy(policy);
        return join;
    }

    static Handler handler(int mode) {
        Handler handler = new Handler();
        handler.mode = mode;
        return handler;
    }

    @Test
    void writesTheExactTextOfAnEntry() {
        TaskEntry<Object> entry = new TaskEntry<>();
        entry.setName("my tree");
        entry.setRootTask(new Inverter<>());
        entry.setType((byte) 2);
        // Expected order: Task's guard and flags, then the entry's own fields. The name is quoted
        // because of its space, and the root is nested inline.
        assertEquals("{@TaskEntry guard: null, flags: 0, name: \"my tree\", rootTask: "
                + "{@Inverter guard: null, flags: 0, child: null}, type: 2}", write(CODECS, entry));
    }

    @Test
    void readsBackEveryNodeKindToTheSameText() {
        // One leaf object is placed under many nodes; the writer writes it in full at each place,
        // because the text has no references.
        Task<Object> leaf = new AlwaysSuccess<>();
        SelectorN<Object> selectorN = node(new SelectorN<>(), leaf);
        selectorN.setRequired(2);
        selectorN.setFailFast(true);
        JoinSelectorN<Object> joinSelectorN = new JoinSelectorN<>();
        joinSelectorN.setRequired(3);
        joinSelectorN.setFailFast(true);
        Switch<Object> aSwitch = node(new Switch<>(), leaf);
        aSwitch.setHandler(handler(1));
        FixedSwitch<Object> fixedSwitch = node(new FixedSwitch<>(), leaf);
        fixedSwitch.setHandler(handler(2));
        fixedSwitch.setBranch1(new Inverter<>());
        fixedSwitch.setBranch2(new OnlyOnce<>());
        fixedSwitch.setBranch3(new AlwaysRunning<>());
        fixedSwitch.setBranch4(new AlwaysCheckGuard<>());
        fixedSwitch.setBranch5(new Selector<>());
        AlwaysFail<Object> alwaysFail = node(new AlwaysFail<>(), leaf);
        alwaysFail.setFailureStatus(4);
        Repeat<Object> repeat = node(new Repeat<>(), leaf);
        repeat.setMaxLoop(5);
        repeat.setCountMode(1);
        repeat.setRequired(2);
        SubtreeRef<Object> subtreeRef = node(new SubtreeRef<>(), leaf);
        subtreeRef.setSubtreeName("patrol");
        UntilCond<Object> untilCond = node(new UntilCond<>(), leaf);
        untilCond.setMaxLoop(6);
        untilCond.setCond(new Inverter<>());
        Sequence<Object> root = node(new Sequence<>(),
                join(JoinAnyOf.getInstance()), join(JoinMain.getInstance()), join(JoinSelector.getInstance()),
                join(JoinSequence.getInstance()), join(JoinWaitAll.getInstance()), join(joinSelectorN),
                node(new ActiveSelector<>(), leaf), node(new Foreach<>(), leaf), node(new Selector<>(), leaf),
                node(new ServiceParallel<>(), leaf), node(new SimpleParallel<>(), leaf), selectorN, aSwitch,
                fixedSwitch, node(new AlwaysCheckGuard<>(), leaf), node(new AlwaysRunning<>(), leaf),
                node(new AlwaysSuccess<>(), leaf), node(new Inverter<>(), leaf), node(new OnlyOnce<>(), leaf),
                alwaysFail, repeat, subtreeRef, untilCond);
        TaskEntry<Object> entry = node(new TaskEntry<>());
        entry.setName("every kind");
        entry.setRootTask(root);
        // A negative byte checks that the sign is kept.
        entry.setType((byte) -3);

        String text = write(CODECS, entry);
        TaskEntry<Object> back = read(text);
        // Compares texts rather than objects, since the task classes define no equals.
        assertEquals(text, write(CODECS, back));
        // The first six children of the root are the joins, in the order they were listed.
        List<Task<Object>> joins = ((Sequence<Object>) back.getRootTask()).getChildren();
        // Each stateless policy must come back as its one shared instance, not as a copy.
        assertSame(JoinAnyOf.getInstance(), ((Join<Object>) joins.get(0)).getPolicy());
        assertSame(JoinMain.getInstance(), ((Join<Object>) joins.get(1)).getPolicy());
        assertSame(JoinSelector.getInstance(), ((Join<Object>) joins.get(2)).getPolicy());
        assertSame(JoinSequence.getInstance(), ((Join<Object>) joins.get(3)).getPolicy());
        assertSame(JoinWaitAll.getInstance(), ((Join<Object>) joins.get(4)).getPolicy());
        // JoinSelectorN keeps state, so the read tree holds a new instance, not the one that was
        // written.
        assertNotSame(joinSelectorN, ((Join<Object>) joins.get(5)).getPolicy());
    }

    @Test
    void readsTextOverSeveralLinesWithFieldsLeftOut() {
        // Newlines and indentation are skipped as space, and a field can be left out; {@Inverter}
        // has no fields at all.
        TaskEntry<Object> entry = read("{@TaskEntry\n"
                + "    name: \"hand written\",\n"
                + "    rootTask: {@Repeat\n"
                + "        child: {@Inverter},\n"
                + "        required: 2\n"
                + "    }\n"
                + "}\n");
        assertEquals("hand written", entry.getName());
        // Fields left out keep their initial values: 0 for numbers and null for the guard.
        assertEquals(0, entry.getType());
        assertNull(entry.getGuard());
        Repeat<Object> repeat = (Repeat<Object>) entry.getRootTask();
        assertEquals(0, repeat.getMaxLoop());
        assertEquals(2, repeat.getRequired());
        assertInstanceOf(Inverter.class, repeat.getChild());
    }

    /** A caller's node class, registered with InverterCodec under its own encoder type. */
    static class LoudInverter extends Inverter<Object> {
    }

    @Test
    void findsACodecRegisteredUnderTheCallersEncoderType() {
        // This list holds only this codec, so the writer maps LoudInverter.class and the reader
        // maps the name LoudInverter.
        List<InverterCodec> codecs = List.of(new InverterCodec(TypeInfo.of(LoudInverter.class)));
        LoudInverter loud = new LoudInverter();
        loud.setFlags(7);
        loud.setChild(new LoudInverter());
        String text = write(codecs, loud);
        // The child's flags were never set, so they are written as 0.
        assertEquals("{@LoudInverter guard: null, flags: 7, child: "
                + "{@LoudInverter guard: null, flags: 0, child: null}}", text);
        // The factory builds only the top-level object; the child is made by the codec, so only
        // its being an Inverter is checked.
        LoudInverter back = new DsonObjectReader(codecs, text).readObject(null, TASK, LoudInverter::new);
        assertEquals(7, back.getFlags());
        assertInstanceOf(Inverter.class, back.getChild());
    }

    @Test
    void writesWordsBareAndQuotesOtherStrings() {
        // Cases: a bare word with digit and underscore, the empty string, a space, a leading
        // digit, the word null, and quotes with a backslash; all but the first must be quoted to
        // read back.
        for (String name : List.of("word_1", "", "two words", "1st", "null", "say \"hi\" \\ bye")) {
            SubtreeRef<Object> ref = new SubtreeRef<>();
            ref.setSubtreeName(name);
            String text = write(CODECS, ref);
            // The written text is the failure message, to show what was read.
            assertEquals(name, ((SubtreeRef<Object>) read(text)).getSubtreeName(), text);
        }
        SubtreeRef<Object> ref = new SubtreeRef<>();
        ref.setSubtreeName("word_1");
        assertTrue(write(CODECS, ref).endsWith("subtreeName: word_1}"));
        ref.setSubtreeName("null");
        // Quoted, so the reader does not take it as a null value.
        assertTrue(write(CODECS, ref).endsWith("subtreeName: \"null\"}"));
    }

    @Test
    void reportsBadInput() {
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> read("{@Nope}"));
        // Offset 2 is just after "{@", where the unknown name begins.
        assertEquals("expected a registered class name but found 'Nope}' at offset 2", unknown.getMessage());
        // The colon is missing after the name.
        assertThrows(IllegalArgumentException.class, () -> read("{@Inverter flags 1}"));
        // The text ends before the closing brace.
        assertThrows(IllegalArgumentException.class, () -> read("{@Inverter flags: 1"));
        // One past the largest int.
        assertThrows(IllegalArgumentException.class, () -> read("{@Inverter flags: 2147483648}"));
        // One past the largest byte, for the byte-typed type field.
        assertThrows(IllegalArgumentException.class, () -> read("{@TaskEntry type: 128}"));
        IllegalArgumentException unread = assertThrows(IllegalArgumentException.class,
                () -> read("{@Inverter flags: 1, extra: 2}"));
        // Offset 19 is the comma after "flags: 1", where readFields stopped and left the extra
        // field.
        assertEquals("expected '}' but found ', extra: 2}' at offset 19", unread.getMessage());
        IllegalArgumentException noCodec = assertThrows(IllegalArgumentException.class,
                () -> write(List.of(new InverterCodec()), new OnlyOnce<>()));
        assertTrue(noCodec.getMessage().contains(OnlyOnce.class.getName()));
    }
}
