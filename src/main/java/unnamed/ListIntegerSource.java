/*
 * List-backed source of Integer items; each createIterator call returns a new ListIntegerIterator
 * over the inherited list.
 */
package unnamed;

import java.util.List;

public class ListIntegerSource extends ListSource<Integer, Integer> {

    public ListIntegerSource(List<SourceItem<Integer>> list) {
        super(list);
    }

    @Override
    public SourceIterator<Integer, Integer> createIterator() {
        return new ListIntegerIterator(list);
    }
}
