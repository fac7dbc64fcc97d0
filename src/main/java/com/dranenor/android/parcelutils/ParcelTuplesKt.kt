/*
 * Builds typed chains of ParcelReadWrite values one element at a time, up to eighteen elements.
 * withElement0 starts a one-element chain from a ParcelFormat2.Factory. Each withElementN accepts
 * only the exact N-element chain type that withElement(N-1) returns and yields a chain of N+1, so
 * the calls must run in ascending index order. Every step reads the receiver's heads through
 * repeated tail access and passes them, outermost first, into nested _private_chain calls. These
 * wrap one _private_chainPair, which joins the last existing element to the new one. The receiver
 * is only read and is never passed on whole.
 */
package com.dranenor.android.parcelutils

import com.dranenor.kotlin.AnonData

/*
  Each withElementN appends one more ParcelReadWrite to a chain that already holds N elements.
  The chain is rebuilt from the heads of the existing links, ending with a pair of the last
  existing element and the new one. The third type argument of every ParcelChain lists the
  element types of the links that follow its head.
 */
fun <T0> ParcelFormat2.Factory.withElement0(parcelReadWrite0: ParcelReadWrite<T0>) :
    ParcelFormat2.ParcelChain<T0, ParcelFormat2.Terminal, AnonData.Nil>
{
    // Delegates the first link to chainOf on the factory. The declared return type fixes the tail
    // as Terminal and the trailing type list as Nil, because no link follows the head. That exact
    // type is the receiver withElement1 requires, so a chain typed any other way does not reach
    // withElement1. The factory itself is not kept in the result type, and later steps work from
    // the returned chain alone.
    return this.chainOf(parcelReadWrite0)
}


/**
 * Turns a one-element chain into a two-element chain. In the result, the outer link's third type
 * argument is Cons<T1, Nil>, which lists T1 as the only element after T0. The inner link, which
 * holds T1, has Nil because only Terminal follows it. Only receivers whose tail is exactly
 * Terminal match, so withElement1 cannot be applied to its own result; the next append must go
 * through withElement2.
 */
fun <T0, T1> ParcelFormat2.ParcelChain<
    T0, ParcelFormat2.Terminal, AnonData.Nil>.withElement1(parcelReadWrite1: ParcelReadWrite<T1>):
         ParcelFormat2.ParcelChain<T0, ParcelFormat2.ParcelChain<T1, ParcelFormat2.Terminal, AnonData.Nil>, AnonData.Cons<T1, AnonData.Nil>> {
     // No _private_chain wrapper is needed at this size: _private_chainPair alone builds both
     // links from the old head and the new ParcelReadWrite. Its result is returned without a cast,
     // unlike every larger step in this file. Only this.head is read from the receiver, and its
     // Terminal tail is not passed on; the pair's own result supplies the Terminal end.
     return _private_chainPair(this.head, parcelReadWrite1)
 }


/**
 * Appends a third element. The receiver is T0 followed by T1, with outer list Cons<T1, Nil>. In
 * the result, the lists shrink by one per level: Cons<T1, Cons<T2, Nil>> at the top, Cons<T2, Nil>
 * in the middle and Nil at the T2 link. Each list always names exactly the element types that lie
 * deeper in the chain than its own head.
 */
fun <T0, T1, T2> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T1, AnonData.Nil>>.withElement2(parcelReadWrite2: ParcelReadWrite<T2>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T2, AnonData.Nil>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Nil>>> {
     // The nesting works from the inside out: _private_chainPair(this.tail.head, new) makes the T1
     // and T2 links first, and _private_chain then puts this.head (T0) in front of them. One tail
     // step reaches T1 because element k sits k tail steps below the top. The as restates the full
     // nested type. Kotlin checks such a cast at runtime only against the erased
     // ParcelFormat2.ParcelChain class, so the type arguments written here must follow the same
     // element order as the calls.
     return _private_chain(this.head,
 _private_chainPair(this.tail.head, parcelReadWrite2)) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T2, AnonData.Nil>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Nil>>>
}


/**
 * Appends a fourth element. The receiver is the exact three-element type that withElement2
 * returns, and the result is what withElement4 accepts, so these functions compose only in
 * ascending order. Skipping one, such as calling withElement4 on this receiver, does not
 * type-check. In the result, the lists at the four levels hold three, two, one and zero types:
 * Cons<T1, Cons<T2, Cons<T3, Nil>>>, then Cons<T2, Cons<T3, Nil>>, then Cons<T3, Nil>, then Nil.
 */
fun <T0, T1, T2, T3> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T2, AnonData.Nil>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Nil>>>.withElement3(parcelReadWrite3: ParcelReadWrite<T3>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T3, AnonData.Nil>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Nil>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Nil>>>> {
     // Two _private_chain calls wrap one _private_chainPair. Kotlin evaluates arguments left to
     // right, so this.head, this.tail.head and this.tail.tail.head are read in that order before
     // any call runs. _private_chainPair then joins T2 and T3, the inner _private_chain adds T1 in
     // front, and the outer one adds T0. Reaching element k costs k tail reads, so this step does
     // 0 + 1 + 2 = 3 of them.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chainPair(this.tail.tail.head, parcelReadWrite3))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T3, AnonData.Nil>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Nil>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Nil>>>>
}


/**
 * Appends a fifth element, so the function has five type parameters, T0 to T4, one per element of
 * the result. Only the new last link ends in ParcelFormat2.Terminal; the receiver's Terminal under
 * its T3 link is not carried into the result type. Count chainOf, _private_chain and
 * _private_chainPair as builder calls; each withElementN makes N of them. Growing from one element
 * to five with withElement0 through withElement4 then takes 1 + 1 + 2 + 3 + 4 = 11 builder calls.
 */
fun <T0, T1, T2, T3, T4> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T3, AnonData.Nil>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Nil>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Nil>>>>.withElement4(parcelReadWrite4: ParcelReadWrite<T4>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T4, AnonData.Nil>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>>> {
     // Three _private_chain calls, for T0, T1 and T2, surround the pair that links the old last
     // element T3, reached by three tail steps, to parcelReadWrite4. The nesting depth of each
     // call equals the position of its element. Adding or removing one call, or one .tail,
     // therefore shifts every later element and breaks the match with the cast's type. This code
     // only reads head and tail from the receiver and never passes it on, so the four-element
     // chain can still be used by itself.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.head, parcelReadWrite4)))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T4, AnonData.Nil>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>>>
}


/**
 * Appends a sixth element. Read bottom-up, the return type begins at ParcelChain<T5, Terminal,
 * Nil>. Each enclosing level adds one type, both as its head and at the front of its Cons list:
 * the T4 level carries Cons<T5, Nil>, the T3 level carries Cons<T4, Cons<T5, Nil>>, and so on up
 * to T0, whose list holds T1 through T5, five entries. The receiver type follows the same rule one
 * level shorter, with T4 as its deepest head.
 */
fun <T0, T1, T2, T3, T4, T5> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T4, AnonData.Nil>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Nil>>>>>.withElement5(parcelReadWrite5: ParcelReadWrite<T5>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T5, AnonData.Nil>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>>> {
     // Four _private_chain calls and one _private_chainPair make five calls, matching the rule
     // that withElementN makes N. The fifth existing element, T4, sits four tail steps down and
     // goes into the pair with parcelReadWrite5. Tail reads total 0 + 1 + 2 + 3 + 4 = 10. None of
     // these calls receives a link of the receiver; each gets only ParcelReadWrite heads, or the
     // result of the call nested inside it.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.head, parcelReadWrite5))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T5, AnonData.Nil>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>>>
}


/**
 * Appends a seventh element. The only difference from withElement5 is one more nesting level at
 * the bottom of both the receiver type and the result type. The parameter's number, 6 in
 * parcelReadWrite6 for T6, equals the count of elements already in the receiver. A ParcelChain
 * whose static type is widened, for example through a star projection or a differently shaped
 * third argument, does not match this receiver, so withElement6 is not available on it.
 */
fun <T0, T1, T2, T3, T4, T5, T6> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T5, AnonData.Nil>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Nil>>>>>>.withElement6(parcelReadWrite6: ParcelReadWrite<T6>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T6, AnonData.Nil>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>>> {
     // The five _private_chain calls place T0 through T4 from the outside in, and
     // _private_chainPair places T5 and T6 at the bottom. First the six heads are read, T0 to T5.
     // Then _private_chainPair runs, and the _private_chain calls complete from the T4 call
     // outward to the T0 call, each taking the result of the call nested in it. Tail reads total
     // 15, from 0 for T0 to 5 for T5.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.head, parcelReadWrite6)))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T6, AnonData.Nil>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>>>
}


/**
 * Appends an eighth element, taking T0 through T6 from the receiver's type and T7 from the
 * argument. The top-level list in the result runs from Cons<T1 to Cons<T7, Nil>, seven entries. A
 * list is always one entry shorter than the element count, because a head's own type is not in its
 * list. A seven-element chain built by withElement0 through withElement6 has exactly this receiver
 * type with no annotations, since each step's return type is declared in full.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T6, AnonData.Nil>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Nil>>>>>>>.withElement7(parcelReadWrite7: ParcelReadWrite<T7>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T7, AnonData.Nil>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>>> {
     // Six _private_chain calls for T0 to T5 wrap one _private_chainPair for T6 and T7, seven
     // calls in total. Reaching T6 takes six tail reads, and the step as a whole reads tail 21
     // times (0 + 1 + ... + 6). The as follows the last closing parenthesis, so it applies to the
     // complete expression: the outermost _private_chain result, which holds T0.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.head, parcelReadWrite7))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T7, AnonData.Nil>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>>>
}


/**
 * Appends a ninth element. The receiver's deepest link, ParcelChain<T7, Terminal, Nil>, is the one
 * that stops being last. In the result a T8 link follows T7, so T7's list becomes Cons<T8, Nil>
 * and every list above gains T8 at its end. For example, T0's list grows from seven entries, T1 to
 * T7, to eight, T1 to T8.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T7, AnonData.Nil>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Nil>>>>>>>>.withElement8(parcelReadWrite8: ParcelReadWrite<T8>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T8, AnonData.Nil>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>>> {
     // Seven _private_chain calls and the final pair make eight calls. Each append rebuilds the
     // whole chain from its heads rather than extending the last link. So growing a chain to nine
     // elements with withElement0 and then withElement1 through withElement8 costs 1 + (1 + 2 +
     // ... + 8) = 37 builder calls. The deepest existing head, T7, is reached with seven tail
     // reads.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite8)))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T8, AnonData.Nil>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>>>
}


/**
 * Appends a tenth element, giving a function with ten type parameters, all inferred from the
 * receiver and the argument. The lists step down by one per level: nine types at T0, eight at T1,
 * and so on to one, Cons<T9, Nil>, at T8, with Nil at T9. The receiver must equal the nine-element
 * type exactly, so its inner lists must be these same ones. A chain built through withElement0 to
 * withElement8 always produces them, because those are the declared return types.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T8, AnonData.Nil>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Nil>>>>>>>>>.withElement9(parcelReadWrite9: ParcelReadWrite<T9>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T9, AnonData.Nil>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>>> {
     // Eight _private_chain calls carry T0 through T7. _private_chainPair carries T8, read with
     // eight tail steps, and the new T9. The step makes nine calls and 0 + 1 + ... + 8 = 36 tail
     // reads. All nine existing heads are taken in their stored order, so each element keeps its
     // position from the receiver; only the new element is added, at the end.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite9))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T9, AnonData.Nil>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>>>
}


/**
 * Appends an eleventh element. The result's deepest link is ParcelChain<T10, Terminal, Nil>, and
 * T0's list names ten types, T1 through T10. The type of the element at position k is the first
 * type argument at nesting depth k, so T10 sits at depth 10. The receiver is the ten-element type
 * that withElement9 declares.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T9, AnonData.Nil>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Nil>>>>>>>>>>.withElement10(parcelReadWrite10: ParcelReadWrite<T10>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T10, AnonData.Nil>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>>> {
     // Nine _private_chain calls wrap the pair, ten calls in all. T9, the receiver's last element,
     // is reached by nine tail reads and joined with parcelReadWrite10. The step does 0 + 1 + ...
     // + 9 = 45 tail reads. The cast's levels, T0 outermost through T10 innermost, follow the same
     // order as the call arguments.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite10)
  ))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T10, AnonData.Nil>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>>>
}


/**
 * Appends a twelfth element. Each of the twelve levels of the result carries three type arguments:
 * the element type at that depth, the next link's type (or Terminal at the bottom), and the list
 * of element types below it. For example, the link with head T5 has list Cons<T6, ... Cons<T11,
 * Nil>>, with six entries: twelve elements minus positions 0 through 5 leaves six after it.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T10, AnonData.Nil>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Nil>>>>>>>>>>>.withElement11(parcelReadWrite11: ParcelReadWrite<T11>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T11, AnonData.Nil>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>>> {
     // Ten _private_chain calls hold T0 to T9. _private_chainPair holds T10, ten tail steps down,
     // and T11. The step makes eleven calls and 55 tail reads. All eleven heads are read before
     // the first call, _private_chainPair, runs. So an exception while reading the receiver
     // happens before any builder call is made.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite11)
  )))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T11, AnonData.Nil>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>>>
}


/**
 * Appends a thirteenth element. The receiver type is withElement11's return type, unchanged. The
 * result type adds one level, ParcelChain<T12, Terminal, Nil>, beneath the T11 link and appends
 * T12 to the list at every level above. T12 is the only type parameter not fixed by the receiver;
 * it is inferred from parcelReadWrite12 or given explicitly.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T11, AnonData.Nil>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Nil>>>>>>>>>>>>.withElement12(parcelReadWrite12: ParcelReadWrite<T12>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T12, AnonData.Nil>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>>> {
     // Eleven _private_chain calls handle T0 to T10. _private_chainPair then takes T11, reached
     // via eleven tail reads, and the new T12. This step makes twelve calls and 66 tail reads.
     // Building a thirteen-element chain from scratch through this file costs 1 + 78 = 79 builder
     // calls. The cast covers all thirteen levels, from T0 outermost to T12 innermost, the same
     // order as the call arguments.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite12)
  ))))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T12, AnonData.Nil>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>>>
}


/**
 * Appends a fourteenth element. The element count of any ParcelChain type in this file is one plus
 * the number of entries in its top-level Cons list. The receiver's list has T1 to T12, twelve
 * entries, so thirteen elements; the result's list has T1 to T13, so fourteen. The Nil at the end
 * of every list lines up with the Terminal below the last link.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T12, AnonData.Nil>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Nil>>>>>>>>>>>>>.withElement13(parcelReadWrite13: ParcelReadWrite<T13>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T13, AnonData.Nil>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>>> {
     // Twelve _private_chain calls and one _private_chainPair make thirteen calls and 78 tail
     // reads (0 + 1 + ... + 12). The pair's first argument, this.tail repeated twelve times and
     // then head, is T12, the receiver's last element. With one tail fewer, T11 would go into the
     // pair, and the types would no longer match the cast.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite13)
  )))))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T13, AnonData.Nil>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>>>
}


/**
 * Appends a fifteenth element. T0's list in the result holds fourteen types, and the lists below
 * it hold thirteen, twelve and so on down to Nil at T14. Across the fifteen levels, the result
 * type names 14 + 13 + ... + 1 = 105 list entries besides the fifteen heads. That type is written
 * twice, as the return type and in the cast, and the two copies must stay identical.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T13, AnonData.Nil>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Nil>>>>>>>>>>>>>>.withElement14(parcelReadWrite14: ParcelReadWrite<T14>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T14, AnonData.Nil>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>>> {
     // Thirteen _private_chain calls place T0 to T12. _private_chainPair places T13, thirteen tail
     // steps down, and T14. The step makes fourteen calls and 91 tail reads. The new element is
     // always passed last and innermost, so the receiver's elements keep indices 0 to 13 and
     // parcelReadWrite14 takes index 14, the number in its name.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite14)
  ))))))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T14, AnonData.Nil>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>>>
}


/**
 * Appends a sixteenth element. Only one link changes shape: the receiver's ParcelChain<T14,
 * Terminal, Nil> becomes ParcelChain<T14, ParcelChain<T15, Terminal, Nil>, Cons<T15, Nil>> in the
 * result. Every other level keeps its head and its next-link shape, and its list gains T15 at the
 * end.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T14, AnonData.Nil>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Nil>>>>>>>>>>>>>>>.withElement15(parcelReadWrite15: ParcelReadWrite<T15>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.ParcelChain<
        T15, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T15, AnonData.Nil>>,
        AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>>> {
     // Fourteen _private_chain calls and the pair make fifteen calls, and this step reads tail 105
     // times. Reaching sixteen elements from withElement0 costs 1 + 120 = 121 builder calls
     // overall. The cost grows roughly with the square of the length, because each append starts
     // again from the top. The heads are read T0 first and T14 last, and _private_chainPair runs
     // only after all are read.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite15)
  )))))))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.ParcelChain<
        T15, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T15, AnonData.Nil>>,
        AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>>>
}


/**
 * Appends a seventeenth element. All seventeen type parameters, T0 to T16, are inferred: T0 to T15
 * from the receiver's sixteen-element type, built by withElement15, and T16 from
 * parcelReadWrite16. The result is the only receiver type that withElement17, the last append in
 * this file, accepts.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.ParcelChain<
        T15, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T15, AnonData.Nil>>,
        AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Nil>>>>>>>>>>>>>>>>.withElement16(parcelReadWrite16: ParcelReadWrite<T16>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.ParcelChain<
        T15, ParcelFormat2.ParcelChain<
        T16, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T16, AnonData.Nil>>,
        AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>,
        AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>>> {
     // Fifteen _private_chain calls hold T0 to T14. _private_chainPair gets T15, fifteen tail
     // steps down, together with T16. The step makes sixteen calls and 120 tail reads. The call
     // expression is complete before the as, so the cast describes the outermost result, headed by
     // T0, down to the T16 link at depth 16.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite16)
  ))))))))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.ParcelChain<
        T15, ParcelFormat2.ParcelChain<
        T16, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T16, AnonData.Nil>>,
        AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>,
        AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>>>
}


/**
 * Appends an eighteenth element, the most this file supports. No function here takes the
 * eighteen-element type this returns, so the chain cannot be extended further with this file. The
 * result's T0 list has seventeen entries, T1 to T17, and the link at depth 17 is ParcelChain<T17,
 * Terminal, Nil>.
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, T17> ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.ParcelChain<
        T15, ParcelFormat2.ParcelChain<
        T16, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T16, AnonData.Nil>>,
        AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>,
        AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Nil>>>>>>>>>>>>>>>>>.withElement17(parcelReadWrite17: ParcelReadWrite<T17>):
        ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.ParcelChain<
        T15, ParcelFormat2.ParcelChain<
        T16, ParcelFormat2.ParcelChain<
        T17, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T17, AnonData.Nil>>,
        AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>,
        AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>,
        AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>>>>> {
     // Sixteen _private_chain calls handle T0 to T15, and one _private_chainPair takes T16,
     // reached with sixteen tail reads, and the new T17. The step makes seventeen calls and 136
     // tail reads. Starting from withElement0, an eighteen-element chain takes 1 + (1 + 2 + ... +
     // 17) = 154 builder calls in all. The cast spells out all eighteen levels, matching the
     // declared return type above it.
     return _private_chain(this.head,
 _private_chain(this.tail.head,
 _private_chain(this.tail.tail.head,
 _private_chain(this.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chain(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head,
 _private_chainPair(this.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.tail.head, parcelReadWrite17)
  )))))))))))))))) as ParcelFormat2.ParcelChain<
        T0, ParcelFormat2.ParcelChain<
        T1, ParcelFormat2.ParcelChain<
        T2, ParcelFormat2.ParcelChain<
        T3, ParcelFormat2.ParcelChain<
        T4, ParcelFormat2.ParcelChain<
        T5, ParcelFormat2.ParcelChain<
        T6, ParcelFormat2.ParcelChain<
        T7, ParcelFormat2.ParcelChain<
        T8, ParcelFormat2.ParcelChain<
        T9, ParcelFormat2.ParcelChain<
        T10, ParcelFormat2.ParcelChain<
        T11, ParcelFormat2.ParcelChain<
        T12, ParcelFormat2.ParcelChain<
        T13, ParcelFormat2.ParcelChain<
        T14, ParcelFormat2.ParcelChain<
        T15, ParcelFormat2.ParcelChain<
        T16, ParcelFormat2.ParcelChain<
        T17, ParcelFormat2.Terminal, AnonData.Nil>,
        AnonData.Cons<T17, AnonData.Nil>>,
        AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>,
        AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>,
        AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>,
        AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>,
        AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>,
        AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>,
        AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>,
        AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>,
        AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>,
        AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>,
        AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>,
        AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>,
        AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>>,
        AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>>>,
        AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>>>>,
        AnonData.Cons<T1, AnonData.Cons<T2, AnonData.Cons<T3, AnonData.Cons<T4, AnonData.Cons<T5, AnonData.Cons<T6, AnonData.Cons<T7, AnonData.Cons<T8, AnonData.Cons<T9, AnonData.Cons<T10, AnonData.Cons<T11, AnonData.Cons<T12, AnonData.Cons<T13, AnonData.Cons<T14, AnonData.Cons<T15, AnonData.Cons<T16, AnonData.Cons<T17, AnonData.Nil>>>>>>>>>>>>>>>>>>
}
