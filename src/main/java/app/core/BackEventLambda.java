/*
 * One callable with two behaviours chosen by kind, each taking a back event and searching the
 * dispatcher's back stack from the top down. Kind 0 finds the topmost entry whose active flag is
 * set, runs deselect on any earlier selection, and stores the find (or null) as the dispatcher's
 * selection. Any other kind runs the same search only when nothing is selected, and it keeps no
 * result. Both return Unit.a.
 */
package app.core;

import java.util.ListIterator;

public final class BackEventLambda extends LambdaBase implements ClickCallback {
    public final int kind;
    public final BackDispatcher dispatcher;

    public BackEventLambda(BackDispatcher backDispatcher, int i) {
        super(1);
        this.kind = i;
        this.dispatcher = backDispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        BackDispatcher backDispatcher = this.dispatcher;
        switch (this.kind) {
            case 0: {
                Intrinsics.o((BackEvent) obj, "backEvent");
                BackStack backStack = backDispatcher.backStack;
                // Opening the iterator at itemCount and calling previous() visits entries from the
                // top of the stack down. Example: for [A active, B inactive, C inactive], C and B
                // are skipped and A is chosen; with no active entry the result is null.
                ListIterator listIterator = backStack.listIterator(backStack.itemCount());
                Object candidate;
                // Finds the last active callback on the stack
                do {
                    if (!listIterator.hasPrevious()) {
                        candidate = null;
                        break;
                    }
                    candidate = listIterator.previous();
                } while (!((FragmentCallbacks) candidate).active);
                FragmentCallbacks fragmentCallbacks = (FragmentCallbacks) candidate;

                // deselect runs on the earlier selection before the field is overwritten with the
                // new one.
                if (backDispatcher.selected != null) {
                    backDispatcher.deselect();
                }

                backDispatcher.selected = fragmentCallbacks;
                return Unit.a;
            }
            default: {
                Intrinsics.o((BackEvent) obj, "backEvent");
                if (backDispatcher.selected == null) {
                    BackStack backStack = backDispatcher.backStack;
                    ListIterator listIterator = backStack.listIterator(backStack.itemCount());
                    while (true) {
                        Object candidate;
                        if (listIterator.hasPrevious()) {
                            candidate = listIterator.previous();
                            if (!((FragmentCallbacks) candidate).active) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        break;
                    }
                }
                return Unit.a;
            }
        }
    }
}
