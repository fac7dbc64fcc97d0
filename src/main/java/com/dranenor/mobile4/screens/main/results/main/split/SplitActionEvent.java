package com.dranenor.mobile4.screens.main.results.main.split;

/**
 * One step of a user action on the split results page. Actions: 1 share, 2 delete (choose one or
 * all), 3 delete history, 4 delete all results, 5 history item with the packet-loss notice, 6
 * history item. States: 0 asks the user, 1 and 2 are under way (for share, 1 = one result, 2 =
 * all results).
 */
public final class SplitActionEvent {
    private final int action;
    private final int state;
    private final long itemId;
    private final Result result;

    public SplitActionEvent(int action, int state, long itemId, Result result) {
        this.action = action;
        this.state = state;
        this.itemId = itemId;
        this.result = result;
    }

    public int getAction() {
        return action;
    }

    public int getState() {
        return state;
    }

    /** The history item the action is about. */
    public long getItemId() {
        return itemId;
    }

    /** The result a single-result share is about; null for other actions. */
    public Result getResult() {
        return result;
    }

    /** The stored result an action is about. */
    public interface Result {
        long getId();
    }
}
