/*
 * Collects one transfer test's samples: progress and bps values kept as two parallel lists, plus
 * start, end and result values and a completion flag. addSample appends to both lists or clears
 * both. The list getters hand out copies, and the last-value getters return the newest sample, or
 * null when there is none.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.lang.Copyable;
import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class TransferTestResult implements Copyable<TransferTestResult> {
    /**
     * Only presizes both lists; they grow past 1000 entries as needed.
     */
    private static final int INITIAL_CAPACITY = 1000;
    private List<Float> progressValues = new ArrayList(INITIAL_CAPACITY);
    private List<Long> bpsValues = new ArrayList(INITIAL_CAPACITY);
    private Long startValue;
    private Long endValue;
    private Long resultValue;
    /**
     * Set only in the constructor and in setComplete(boolean), both through Boolean.valueOf, so it
     * is never null here.
     */
    private Boolean complete;

    public TransferTestResult() {
        this.complete = Boolean.valueOf(false);
    }

    private static <T> void addOrClear(List<T> list, T value) {
        if(value == null) {
            list.clear();
        } else {
            list.add(value);
        }

    }

    /**
     * Returns null for an empty list, for example getLastBpsValue() before any sample or after a
     * null pair has cleared the lists.
     */
    private static <T> T last(List<T> list) {
        return list.size() == 0?null:list.get(list.size() - 1);
    }

    @Override
    public TransferTestResult copy() {
        TransferTestResult result = new TransferTestResult();
        // The copy gets fresh lists; Long and Float elements are immutable, so sharing them keeps
        // the copy independent.
        result.bpsValues.addAll(this.bpsValues);
        result.progressValues.addAll(this.progressValues);
        result.setStartValue(this.startValue);
        result.setEndValue(this.endValue);
        result.setResultValue(this.resultValue);
        result.setComplete(this.complete.booleanValue());
        return result;
    }

    public Long getLastBpsValue() {
        return last(this.bpsValues);
    }

    /**
     * Returns a new list each call, so callers cannot change the stored samples through it.
     */
    public List<Long> getBpsValues() {
        return new ArrayList(this.bpsValues);
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || this.getClass() != o.getClass()) {
            return false;
        } else {
            TransferTestResult that = (TransferTestResult)o;
            // The reference check on complete works because Boolean.valueOf always returns one of
            // the two cached Boolean instances.
            return !this.bpsValues.equals(that.bpsValues)?false:(this.getStartValue() != null?!this.getStartValue().equals(that.getStartValue()):that.getStartValue() != null)?false:(this.getEndValue() != null?!this.getEndValue().equals(that.getEndValue()):that.getEndValue() != null)?false:(this.getResultValue() != null?!this.getResultValue().equals(that.getResultValue()):that.getResultValue() != null)?false:(this.getComplete() != that.getComplete())?false:this.progressValues.equals(that.progressValues);
        }
    }

    public Boolean getComplete() {
        return this.complete;
    }

    public Long getEndValue() {
        return this.endValue;
    }

    public Long getStartValue() {
        return this.startValue;
    }

    public int hashCode() {
        int result = this.bpsValues.hashCode();
        result = 31 * result + this.progressValues.hashCode();
        result = 31 * result + (this.getStartValue() != null?this.getStartValue().hashCode():0);
        result = 31 * result + (this.getEndValue() != null?this.getEndValue().hashCode():0);
        result = 31 * result + (this.getResultValue() != null?this.getResultValue().hashCode():0);
        result = 31 * result + (this.getComplete() != null?this.getComplete().hashCode():0);
        return result;
    }

    public Long getResultValue() {
        return this.resultValue;
    }

    public Float getLastProgress() {
        return last(this.progressValues);
    }

    public List<Float> getProgressValues() {
        return new ArrayList(this.progressValues);
    }

    public void setComplete(boolean complete) {
        this.complete = Boolean.valueOf(complete);
    }

    public void setEndValue(Long endValue) {
        this.endValue = endValue;
    }

    public void setStartValue(Long startValue) {
        this.startValue = startValue;
    }

    public void setResultValue(Long resultValue) {
        this.resultValue = resultValue;
    }

    // A null pair clears both sample lists; nulling only one of them is rejected.
    public void addSample(Float progress, Long bps) {
        // Example: (0.5f, 1200L) appends to both lists, and (null, null) clears both. (0.5f, null)
        // only logs the issue and leaves both lists untouched, so the two lists keep equal length.
        if(bps == null ^ progress == null) {
            Logger.logIssue("Tried to nullify RSTransferTestResult progress (" + progress + ") or bpsValue (" + bps + ") without nullifying both");
        } else {
            addOrClear(this.progressValues, progress);
            addOrClear(this.bpsValues, bps);
        }
    }
}
