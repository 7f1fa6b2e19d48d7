package unnamed;

import java.io.Closeable;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * primitive specialization for {@code Stream<Integer>}.
 */
public final class IntStream implements Closeable {

    private static final IntStream EMPTY = new IntStream(new PrimitiveIterator.OfInt() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public int nextInt() {
            return 0;
        }
    });

    private static final ToIntMapper<Integer> UNBOXING_MAPPER = new ToIntMapper<Integer>() {
        @Override
        public int applyAsInt(Integer value) {
            return value;
        }
    };


    private final CloseHandler closeHandler;
    private final PrimitiveIterator.OfInt iterator;

    private IntStream(PrimitiveIterator.OfInt iterator) {
        this(null, iterator);
    }

    /**
     * Returns an {@code IntStream} of an ordered range [start, end].
     *
     * @param start the starting value
     * @param end   the ending value (inclusive)
     * @return a new {@code IntStream}
     */
    public static IntStream range(int start, int end) {
        if (start > end) return empty();
        else if (start == end) return singleton(start);
        else return new IntStream(new com.annimon.stream.operator.IntRangeClosed(start, end));
    }

    /**
     * Returns an {@code IntStream} of an ordered range [start, end - 1].
     *
     * @param start the starting value
     * @param end   the ending value (exclusive)
     * @return a new {@code IntStream}
     */
    public static IntStream rangeExclusive(int start, int end) {
        return start >= end ? empty() : range(start, end - 1);
    }

    /**
     * Returns an {@code IntStream} built from the specified {@code CharSequence}.
     *
     * @param sequence the character sequence
     * @return a new {@code IntStream}
     */
    public static IntStream ofChars(CharSequence sequence) {
        return new IntStream(new com.annimon.stream.operator.IntCodePoints(sequence));
    }

    /**
     * Creates a new stream with specified elements.
     *
     * @param values the values
     * @return a new {@code IntStream}
     * @throws NullPointerException if {@code values} is null
     */
    public static IntStream of(int... values) {
        Preconditions.checkNotNull(values);
        return values.length == 0 ? empty() : new IntStream(new com.annimon.stream.operator.IntArray(values));
    }

    /**
     * Creates an empty stream.
     *
     * @return a new {@code IntStream} with no elements
     */
    public static IntStream empty() {
        return EMPTY;
    }

    /**
     * Creates a stream starting from {@code seed}, where the following
     * elements are computed by the given {@code IntSupplierOp}.
     *
     * @param seed      the initial value
     * @param generator the {@code IntSupplierOp} to use to compute a values
     *                  of the stream
     * @return a new {@code IntStream}
     * @throws NullPointerException if {@code generator} is null
     */
    public static IntStream iterate(final int seed, final IntSupplierOp generator) {
        Preconditions.checkNotNull(generator);
        return new IntStream(new com.annimon.stream.operator.IntIterate(seed, generator));
    }

    /**
     * Returns a sequential {@code IntStream} containing a single element.
     *
     * @param element the single element
     * @return a new {@code IntStream}
     */
    public static IntStream singleton(final int element) {
        return new IntStream(new com.annimon.stream.operator.IntArray(new int[]{element}));
    }

    /**
     * Creates an {@code IntStream} from {@link PrimitiveIterator.OfInt}.
     *
     * @param iterator the iterator
     * @return a new {@code IntStream}
     * @throws NullPointerException if {@code iterator} is null
     */
    public static IntStream fromIterator(PrimitiveIterator.OfInt iterator) {
        Preconditions.checkNotNull(iterator);
        return new IntStream(iterator);
    }

    /**
     * Creates an {@code IntStream} using the specified generator function.
     *
     * @param generator the function that generates elements
     * @return a new {@code IntStream}
     * @throws NullPointerException if {@code generator} is null
     */
    public static IntStream generate(IntGenerator generator) {
        Preconditions.checkNotNull(generator);
        return new IntStream(new com.annimon.stream.operator.IntGenerate(generator));
    }

    /**
     * Creates a stream with {@link #iterate(int, IntSupplierOp)} and passes it
     * through {@link #takeWhile(IntPredicate)} with the given {@code predicate}.
     *
     * @param seed      the initial value
     * @param predicate the predicate to check value
     * @param op        the operator to produce new values
     * @return a new {@code IntStream}
     * @throws NullPointerException if {@code predicate} is null
     */
    public static IntStream iterateWhile(int seed, IntPredicate predicate, IntSupplierOp op) {
        Preconditions.checkNotNull(predicate);
        return iterate(seed, op).takeWhile(predicate);
    }

    /**
     * Returns a composed stream that contains all elements
     * of the first stream followed by all elements of the second stream.
     *
     * @param a the first stream
     * @param b the second stream
     * @return the new {@code IntStream}
     * @throws NullPointerException if {@code a} is null
     * @throws NullPointerException if {@code b} is null
     */
    public static IntStream concat(IntStream a, IntStream b) {
        Preconditions.checkNotNull(a);
        Preconditions.checkNotNull(b);
        return new IntStream(new com.annimon.stream.operator.IntConcat(a.iterator, b.iterator))
                .onClose(CloseActions.ofStreams(a, b));
    }


    /**
     * Counts the elements of this stream.
     * <p>
     * <p>This is a terminal operation.
     *
     * @return a count of elements in this stream
     */
    public long count() {
        long count = 0;
        while (iterator.hasNext()) {
            iterator.nextInt();
            ++count;
        }
        return count;
    }

    /**
     * Returns {@code true} if no elements of this stream match
     * the given predicate, {@code false} otherwise.
     * <p>
     * <p>This is a short-circuiting terminal operation.
     *
     * @param predicate the predicate can be applied to a value
     * @return {@code true} if no elements of the stream match the provided
     * predicate otherwise {@code false}
     */
    public boolean noneMatch(IntPredicate predicate) {
        while (iterator.hasNext()) {
            if (predicate.test(iterator.nextInt())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a stream consisting of the elements of this stream that match
     * the given predicate.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param predicate the predicate to apply to each element to determine if
     *                  it should be included
     * @return the new {@code IntStream}
     */
    public IntStream filter(IntPredicate predicate) {
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntFilter(iterator, predicate));
    }

    @Override
    public void close() {
        if (closeHandler != null && closeHandler.action != null) {
            closeHandler.action.run();
            closeHandler.action = null;
        }
    }

    /**
     * Returns {@code true} if any elements of this stream match
     * the given predicate, {@code false} otherwise.
     * <p>
     * <p>This is a short-circuiting terminal operation.
     *
     * @param predicate the predicate can be applied to a value
     * @return {@code true} if any elements of the stream match the provided
     * predicate otherwise {@code false}
     */
    public boolean anyMatch(IntPredicate predicate) {
        while (iterator.hasNext()) {
            if (predicate.test(iterator.nextInt())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the maximum element of this stream.
     * <p>
     * <p>This is a terminal operation.
     *
     * @return an {@code IntOptional} describing the maximum element of this stream,
     * or an empty optional if the stream is empty
     */
    public IntOptional max() {
        return reduce(new IntCombiner() {
            @Override
            public int combine(int result, int value) {
                return result > value ? result : value;
            }
        });
    }

    /**
     * Performs a reduction on the
     * elements of this stream, using the provided accumulation function.
     * <p>
     * <p>This is a terminal operation.
     *
     * @param accumulator the accumulation function
     * @return the result of reduction
     */
    public IntOptional reduce(IntCombiner accumulator) {
        boolean found = false;
        int result = 0;
        while (iterator.hasNext()) {
            final int value = iterator.nextInt();
            if (!found) {
                found = true;
                result = value;
            } else {
                result = accumulator.combine(result, value);
            }
        }
        return found ? IntOptional.of(result) : IntOptional.empty();
    }

    /**
     * Returns a stream consisting of the results of applying the given
     * function to the elements of this stream.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param mapper the mapper function used to apply to each element
     * @return the new stream
     */
    public IntStream map(IntSupplierOp mapper) {
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntMap(iterator, mapper));
    }

    /**
     * Returns an {@code IntOptional} describing the first element of this stream,
     * or an empty {@code IntOptional} if the stream is empty.
     * <p>
     * <p>This is a short-circuiting terminal operation.
     *
     * @return an {@code IntOptional} describing first element of this stream, or an empty
     * {@code IntOptional} if the stream is empty
     */
    public IntOptional findFirst() {
        if (iterator.hasNext()) {
            return IntOptional.of(iterator.nextInt());
        } else {
            return IntOptional.empty();
        }
    }

    /**
     * Performs a mutable reduction operation on the elements of this stream.
     * <p>
     * <p>This is a terminal operation.
     *
     * @param <R>         the type of the result
     * @param supplier    a function that creates a new result container
     * @param accumulator a function that adds an element to the result container
     * @return the result of all elements after reduction
     */
    public <R> R collect(ResultSupplier<R> supplier,
                         Accumulator<R> accumulator) {
        final R container = supplier.get();
        while (iterator.hasNext()) {
            accumulator.accept(container, iterator.nextInt());
        }
        return container;
    }

    /**
     * Returns a {@code LongStream} consisting of the results of applying the
     * given function to the elements of this stream.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param mapper the function used to apply to each element
     * @return the new {@code LongStream}
     */
    public LongStream mapToLong(IntToLongMapper mapper) {
        return new LongStream(closeHandler, new com.annimon.stream.operator.IntMapToLong(iterator, mapper));
    }

    /**
     * Returns an {@code IntOptional} describing the stream element if this stream
     * contains only one element, otherwise {@code IntOptional.empty()}.
     * <p>
     * <p>This is a short-circuiting terminal operation.
     *
     * @return an {@code IntOptional} describing the stream element if this stream
     * contains only one element, otherwise {@code IntOptional.empty()}
     * @throws IllegalStateException if stream contains more than one element
     */
    public IntOptional findSingle() {
        if (iterator.hasNext()) {
            final int result = iterator.nextInt();
            if (iterator.hasNext()) {
                throw new IllegalStateException("IntStream contains more than one element");
            }
            return IntOptional.of(result);
        }
        return IntOptional.empty();
    }

    /**
     * Applies the {@code IntSlidingOp} operator to the elements of this stream,
     * which are indexed from {@code size} with the given {@code step}.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param size the start index
     * @param step the step
     * @param op   the operator to apply
     * @return a new {@code IntStream}
     */
    public IntStream sliding(int size, int step, IntSlidingOp op) {
        return new IntStream(closeHandler, new com.annimon.stream.operator.o0OoooO0(
                new IndexedIterator.OfInt(size, step, iterator), op));
    }

    /**
     * Performs an action for each element of this stream.
     * <p>
     * <p>This is a terminal operation.
     *
     * @param action the action to be performed on each element
     */
    public void forEach(IntAction action) {
        while (iterator.hasNext()) {
            action.accept(iterator.nextInt());
        }
    }

    /**
     * Returns a new {@code IntStream} built on the elements of this stream.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @return the new stream
     */
    public IntStream boxed() {
        return new IntStream(closeHandler, new com.annimon.stream.operator.ooOO0O00(iterator));
    }

    /**
     * Returns a stream that drops the elements of this stream while they
     * match the given predicate.
     * <p>
     * <p>It is an quasi-intermediate operation.
     *
     * @param predicate the predicate to apply to elements
     * @return the new stream
     */
    public IntStream dropWhile(IntPredicate predicate) {
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntDropWhile(iterator, predicate));
    }

    /**
     * Returns an {@code IntOptional} that contains the last element for non-empty stream,
     * otherwise returns {@code IntOptional.empty()} for an empty stream.
     * <p>
     * <p>This is an terminate operation.
     *
     * @return the optional object that contains the last element for an non-empty stream,
     * otherwise {@code IntOptional.empty()}
     */
    public IntOptional last() {
        return reduce(new IntCombiner() {
            @Override
            public int combine(int result, int value) {
                return value;
            }
        });
    }

    /**
     * Performs an action for each element and its index of this stream.
     * <p>
     * The index starts at 0.
     * <p>
     * <p>This is a terminal operation.
     *
     * @param action the action to be performed on each element and its index
     */
    public void forEachIndexed(IndexedIntConsumer action) {
        forEachWithStep(0, 1, action);
    }

    /**
     * Returns a new stream by reverse order.
     * <p>
     * <p>This is a quasi-intermediate operation.
     *
     * @return the new stream
     */
    public IntStream reverse() {
        return toStream().reverse().mapToInt(UNBOXING_MAPPER);
    }

    /**
     * Returns a stream consisting of intermedium results after applying
     * the accumulation function {@code op}, with the elements indexed from
     * {@code size} with the given {@code step}.
     * <p>
     * <p>This is a quasi-intermediate operation.
     *
     * @param size the start index
     * @param step the step
     * @param op   the accumulation function
     * @return the new {@code IntStream}
     */
    public IntStream scanWindowed(int size, int step, final IntCombiner op) {
        return new IntStream(closeHandler,
                new com.annimon.stream.operator.oO00ooOO(new IndexedIterator.OfInt(size, step, iterator), op));
    }

    /**
     * Returns a stream consisting of the elements of this stream until the
     * first element which does not match the given predicate.
     * <p>
     * <p>It is an quasi-intermediate operation.
     *
     * @param predicate the predicate to apply to elements to determine the longest
     *                  prefix of elements.
     * @return the new stream
     */
    public IntStream takeWhile(IntPredicate predicate) {
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntTakeWhile(iterator, predicate));
    }

    /**
     * Returns the array contains the elements of the stream.
     * <p>
     * <p>This is a terminal operation.
     *
     * @return the array contains the elements of the stream
     */
    public int[] toArray() {
        return IntArrayCollector.toArray(iterator);
    }

    /**
     * Returns the minimum element of this stream.
     * <p>
     * <p>This is a terminal operation.
     *
     * @return an {@code IntOptional} describing the minimum element of this stream,
     * or an empty optional if the stream is empty
     */
    public IntOptional min() {
        return reduce(new IntCombiner() {
            @Override
            public int combine(int result, int value) {
                return result < value ? result : value;
            }
        });
    }

    /**
     * Returns a stream that takes the elements of this stream with the given step.
     * A step of 1 returns this stream.
     *
     * @param step the step
     * @return the new stream
     * @throws IllegalArgumentException if {@code step} is zero or negative
     */
    public IntStream step(int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("stepWidth cannot be zero or negative");
        } else if (step == 1) return this;
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntSample(iterator, step));
    }

    /**
     * Returns the result of applying the {@code accumulator} to stream elements,
     * sequentially from left to right, starting with the specified {@code identity} value
     * as the initial value.
     * <p>
     * <p>This is a terminal operation.
     *
     * @param identity    the identity value for the accumulating function
     * @param accumulator the accumulation function
     * @return the result of reduction
     */
    public int fold(int identity, IntCombiner accumulator) {
        while (iterator.hasNext()) {
            identity = accumulator.combine(identity, iterator.nextInt());
        }
        return identity;
    }

    /**
     * Returns a stream consisting of the remaining elements of this stream
     * after discarding the first {@code n} elements of the stream.
     * <p>
     * <p>This is a stateful quasi-intermediate operation.
     *
     * @param n the number of leading elements to skip
     * @return the new {@code IntStream}
     * @throws IllegalArgumentException if {@code n} is negative
     */
    public IntStream skip(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n cannot be negative");
        }
        if (n == 0) return this;
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntSkip(iterator, n));
    }

    /**
     * Returns a stream consisting of the elements of this stream,
     * truncated to be no longer than {@code maxSize} in length.
     * <p>
     * <p>This is a short-circuiting stateful quasi-intermediate operation.
     *
     * @param maxSize the number of elements the stream should be limited to
     * @return the new {@code IntStream}
     * @throws IllegalArgumentException if {@code maxSize} is negative
     */
    public IntStream limit(long maxSize) {
        if (maxSize < 0) {
            throw new IllegalArgumentException("maxSize cannot be negative");
        }
        if (maxSize == 0) return IntStream.empty();
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntLimit(iterator, maxSize));
    }

    /**
     * Returns the sum of elements of this stream.
     * <p>
     * <p>This is a terminal operation.
     *
     * @return the sum of elements of this stream, or zero if stream is empty
     */
    public int sum() {
        int sum = 0;
        while (iterator.hasNext()) {
            sum += iterator.nextInt();
        }
        return sum;
    }

    /**
     * Returns a {@code Stream} consisting of the results of applying the
     * given function to the elements of this stream.
     * <p>
     * <p>This is a intermediate operation.
     *
     * @param <R>    the element type of the new stream
     * @param mapper the function to apply to each element
     * @return the new {@code Stream}
     */
    public <R> ObjStream<R> mapToRef(final IntToObjMapper<? extends R> mapper) {
        return new ObjStream<>(closeHandler, new com.annimon.stream.operator.IntMapToObj<>(iterator, mapper));
    }

    /**
     * Returns a stream consisting of the elements of this stream,
     * converted to {@code Stream}.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @return the new {@code Stream}
     */
    public ObjStream<Integer> toStream() {
        return new ObjStream<>(closeHandler, iterator);
    }

    /**
     * Returns a stream that applies the given predicate to the elements of this stream.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param predicate the predicate to apply to the elements
     * @return the new {@code IntStream}
     */
    public IntStream filterIndexed(final IntPredicate predicate) {
        return new IntStream(closeHandler, new com.annimon.stream.operator.oO0o0o0o(iterator, predicate));
    }

    /**
     * Returns a {@code DoubleStream} consisting of the results of applying
     * the given function to the elements of this stream.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param mapper the function used to apply to each element
     * @return the new {@code DoubleStream}
     */
    public DoubleStream mapToDouble(IntToDoubleMapper mapper) {
        return new DoubleStream(closeHandler,
                new com.annimon.stream.operator.IntMapToDouble(iterator, mapper));
    }

    /**
     * Returns iterator which was used to create this {@code IntStream}.
     *
     * @return the source iterator
     */
    public PrimitiveIterator.OfInt getIterator() {
        return iterator;
    }

    /**
     * Transforms this {@code IntStream} to another value,
     * using specified function {@code mapper}.
     *
     * @param <R>    the result type
     * @param mapper the mapper function
     * @return the result of the mapper function
     * @throws NullPointerException if {@code mapper} is null
     */
    public <R> R transform(IntStreamFunction<IntStream, R> mapper) {
        Preconditions.checkNotNull(mapper);
        return mapper.apply(this);
    }

    /**
     * Returns a stream consisting of the results of applying the given
     * mapping {@code op} to the elements and corresponding indices of this
     * stream.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param op the combiner function used to compute the elements of the
     *           new stream
     * @return the new stream
     * @throws NullPointerException if {@code op} is null
     */
    public IntStream mapIndexed(IntCombiner op) {
        Preconditions.checkNotNull(op);
        return new IntStream(closeHandler, new com.annimon.stream.operator.ooOOoo00(iterator, op));
    }

    /**
     * Returns a stream consisting of the elements of this stream that don't
     * match the given predicate.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param predicate the predicate to apply to each element to determine if it
     *                  should be excluded
     * @return the new {@code IntStream}
     */
    public IntStream filterNot(IntPredicate predicate) {
        return filter(IntPredicate.Util.negate(predicate));
    }

    /**
     * Returns a stream consisting of the results of replacing each element of
     * this stream with the contents of a mapped stream produced by applying
     * the provided mapping function to each element.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param mapper the function to apply to each element which produces
     *               {@code IntStream} of new values
     * @return the new {@code IntStream}
     */
    public IntStream flatMap(IntToObjMapper<? extends IntStream> mapper) {
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntFlatMap(iterator, mapper));
    }

    /**
     * Performs a {@code IndexedIntConsumer} action for each element and its index.
     * The index starts at {@code index} and grows by {@code step} after each element.
     * <p>
     * This is a terminal operation.
     *
     * @param index  the start index
     * @param step   the step
     * @param action the consumer function which use an element and its index
     */
    public void forEachWithStep(int index, int step, IndexedIntConsumer action) {
        while (iterator.hasNext()) {
            action.accept(index, iterator.nextInt());
            index += step;
        }
    }

    /**
     * Returns a stream consisting of the elements of this stream,
     * additionally performing the provided action on each element
     * as elements are consumed from the resulting stream.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param action the action to perform on the elements
     * @return the new {@code IntStream}
     */
    public IntStream peek(IntAction action) {
        return new IntStream(closeHandler, new com.annimon.stream.operator.IntPeek(iterator, action));
    }

    /**
     * Returns a stream consisting of intermedium results after applying
     * the accumulation function {@code op}, starting with {@code initialValue}.
     * <p>
     * <p>This is a quasi-intermediate operation.
     *
     * @param initialValue the initial value
     * @param op           the accumulation function
     * @return the new {@code IntStream}
     * @throws NullPointerException if {@code op} is null
     */
    public IntStream scanInitial(int initialValue, final IntCombiner op) {
        Preconditions.checkNotNull(op);
        return new IntStream(closeHandler,
                new com.annimon.stream.operator.IntScanIdentity(iterator, initialValue, op));
    }

    /**
     * Shortcut for {@link #sliding(int, int, IntSlidingOp)} with params {@code (0, 1, op)}.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param op the operator to apply
     * @return a new {@code IntStream}
     */
    public IntStream slidingStep(IntSlidingOp op) {
        return sliding(0, 1, op);
    }

    /**
     * Returns a stream consisting of the elements of this stream, sorted
     * with the given comparator.
     * <p>
     * <p>This is a stateful intermediate operation.
     *
     * @param comparator the {@code Comparator} to compare elements
     * @return the new {@code IntStream}
     */
    public IntStream sorted(Comparator<Integer> comparator) {
        return toStream().sorted(comparator).mapToInt(UNBOXING_MAPPER);
    }

    /**
     * Returns a stream consisting of intermedium results after applying
     * the accumulation function {@code op}.
     * <p>
     * This is a shortcut for {@link #scanWindowed(int, int, IntCombiner)}
     * with params {@code (0, 1, op)}.
     * <p>
     * <p>This is a quasi-intermediate operation.
     *
     * @param op the accumulation function
     * @return the new {@code IntStream}
     */
    public IntStream scan(IntCombiner op) {
        return scanWindowed(0, 1, op);
    }

    /**
     * Returns the only element of this stream.
     *
     * @return the only element of stream
     * @throws NoSuchElementException if stream contains no element
     * @throws IllegalStateException  if stream contains more than one element
     * @see IntStream#findSingle()
     */
    public int single() {
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("IntStream contains no element");
        }
        int element = iterator.nextInt();
        if (iterator.hasNext()) {
            throw new IllegalStateException("IntStream contains more than one element");
        }
        return element;
    }

    /**
     * Returns {@code true} if all of the elements of this stream match
     * the given predicate, {@code false} otherwise.
     * <p>
     * <p>This is a short-circuiting terminal operation.
     *
     * @param predicate the predicate can be applied to a value
     * @return {@code true} if all of the elements of the stream match the provided
     * predicate otherwise {@code false}
     */
    public boolean allMatch(IntPredicate predicate) {
        while (iterator.hasNext()) {
            if (!predicate.test(iterator.nextInt())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a stream with a given handler that will be run
     * when the stream is closed.
     * <p>
     * <p>This is an intermediate operation.
     *
     * @param closeHandler the close handler for this stream
     * @return the new {@code IntStream}
     * @throws NullPointerException if {@code closeHandler} is null
     * @see #close()
     */
    public IntStream onClose(Runnable closeHandler) {
        Preconditions.checkNotNull(closeHandler);
        CloseHandler newCloseHandler;
        if (this.closeHandler == null) {
            newCloseHandler = new CloseHandler();
            newCloseHandler.action = closeHandler;
        } else {
            newCloseHandler = this.closeHandler;
            newCloseHandler.action = CloseActions.combine(this.closeHandler.action, closeHandler);
        }
        return new IntStream(newCloseHandler, iterator);
    }

    IntStream(CloseHandler closeHandler, PrimitiveIterator.OfInt iterator) {
        this.closeHandler = closeHandler;
        this.iterator = iterator;
    }
}
