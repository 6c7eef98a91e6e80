/*
 * Builds a small tree in memory: a TaskEntry named patrol whose root Join uses the shared JoinMain
 * policy and holds two children, a Repeat looping at most 3 times over an Inverter, and an empty
 * Selector. It writes the entry to Dson text and prints it, then reads that text back into new
 * objects. It writes those again and prints whether both texts match. Writer and reader take the
 * same codec list, so every class in the tree needs a codec in it.
 */
import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.TaskEntry;
import cn.fendetix.btree.branch.Join;
import cn.fendetix.btree.branch.Selector;
import cn.fendetix.btree.branch.join.JoinMain;
import cn.fendetix.btree.decorator.Inverter;
import cn.fendetix.btree.decorator.Repeat;
import cn.fendetix.btreecodec.TaskEntryCodec;
import cn.fendetix.btreecodec.branch.*;
import cn.fendetix.btreecodec.branch.join.*;
import cn.fendetix.btreecodec.decorator.*;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import java.util.List;

/**
 * Writes a small behaviour tree as Dson text with all 26 codecs, reads it back, and checks that
 * writing it again gives the same text.
 */
public class TreeExample {

    public static void main(String[] args) {
        // The writer finds a codec by the object's class and the reader by the class's simple
        // name, so both must be given this same list; a node class with no codec here makes
        // writeObject throw.
        List<AbstractDsonCodec<?>> codecs = List.of(new TaskEntryCodec(),
                new ActiveSelectorCodec(), new FixedSwitchCodec(), new ForeachCodec(), new JoinCodec(),
                new SelectorCodec(), new SelectorNCodec(), new SequenceCodec(), new ServiceParallelCodec(),
                new SimpleParallelCodec(), new SwitchCodec(),
                new JoinAnyOfCodec(), new JoinMainCodec(), new JoinSelectorCodec(), new JoinSelectorNCodec(),
                new JoinSequenceCodec(), new JoinWaitAllCodec(),
                new AlwaysCheckGuardCodec(), new AlwaysFailCodec(), new AlwaysRunningCodec(),
                new AlwaysSuccessCodec(), new InverterCodec(), new OnlyOnceCodec(), new RepeatCodec(),
                new SubtreeRefCodec(), new UntilCondCodec());

        Repeat<Object> repeat = new Repeat<>();
        repeat.setMaxLoop(3);
        repeat.setChild(new Inverter<>());
        Join<Object> join = new Join<>();
        join.setPolicy(JoinMain.getInstance());
        join.setChildren(List.of(repeat, new Selector<>()));
        TaskEntry<Object> entry = new TaskEntry<>();
        entry.setName("patrol");
        entry.setRootTask(join);

        // Not a List, so both sides handle the value as an object; the Object argument matters
        // only when the declared type is a list.
        TypeInfo entryType = TypeInfo.of(TaskEntry.class, TypeInfo.of(Object.class));
        StringBuilder text = new StringBuilder();
        new DsonObjectWriter(codecs, text).writeObject(null, entry, entryType, null);
        System.out.println(text);

        // A null factory lets the codec named after each @ create that instance.
        Task<Object> read = new DsonObjectReader(codecs, text).readObject(null, entryType, null);
        StringBuilder again = new StringBuilder();
        new DsonObjectWriter(codecs, again).writeObject(null, read, entryType, null);
        System.out.println("same text after the round trip: " + again.toString().contentEquals(text));
    }
}
