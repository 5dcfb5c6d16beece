/*
 * Holds one solver entry's rank, pivot index, computed value and a duplicate-free list of
 * SolverRow clients. Rows join and leave through addClientRow and removeClientRow, and setValue
 * and updateClients notify every registered row and then empty the list. reset clears this state
 * and sets type to 5 so the object can be reused.
 */
package a;

import app.core.EquationSystem;
import app.core.SolverRow;

import java.util.Arrays;

public final class rq0 implements Comparable {

    public boolean solved = false;
    public boolean isActive;
    public int rank = -1;
    public int pivotIndex = -1;
    public int flags = 0;
    public float computedValue;
    public int mark = 0;
    public final float[] vector = new float[9];
    public final float[] scratch = new float[9];
    /**
     * Starts with room for 16 clients. Only the first clientCount slots count.
     */
    public SolverRow[] clientRows = new SolverRow[16];
    public int clientCount = 0;

    public int type;

    public rq0(int type) {
        this.type = type;
    }

    /**
     * Rows are matched by identity, so adding a row that is already present does nothing. When the
     * array is full, for example 16 of 16, it is copied to 32 slots before the append.
     */
    public final void addClientRow(SolverRow row) {
        int i2 = 0;
        while (true) {
            int i3 = this.clientCount;
            if (i2 >= i3) {
                SolverRow[] rows = this.clientRows;
                if (i3 >= rows.length) {
                    this.clientRows = (SolverRow[]) Arrays.copyOf(rows, rows.length * 2);
                }
                SolverRow[] rows2 = this.clientRows;
                int i4 = this.clientCount;
                rows2[i4] = row;
                this.clientCount = i4 + 1;
                return;
            } else if (this.clientRows[i2] == row) {
                return;
            } else {
                i2++;
            }
        }
    }

    /**
     * Removes the first identical row and shifts later rows down, keeping their order. A row that
     * is absent changes nothing.
     */
    public final void removeClientRow(SolverRow row) {
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            if (this.clientRows[i] == row) {
                // shift the remaining rows down by one
                for (; i < count - 1; i++) {
                    this.clientRows[i] = this.clientRows[i + 1];
                }
                this.clientCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.type = 5;
        this.flags = 0;
        this.rank = -1;
        this.pivotIndex = -1;
        this.computedValue = 0.0f;
        this.solved = false;
        int i2 = this.clientCount;
        for (int i3 = 0; i3 < i2; i3++) {
            this.clientRows[i3] = null;
        }
        this.clientCount = 0;
        this.mark = 0;
        this.isActive = false;
        Arrays.fill(this.scratch, 0.0f);
    }

    /**
     * Orders by rank ascending: rank 2 against rank 5 gives -3.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.rank - ((rq0) obj).rank;
    }

    /**
     * Clients are called with this entry up to the count read at the start, and the list is
     * emptied only after all of them have been notified.
     */
    public final void setValue(EquationSystem system, float value) {
        this.computedValue = value;
        this.solved = true;
        int i = this.clientCount;
        this.pivotIndex = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientRows[i2].onVariableSolved(system, this, false);
        }
        this.clientCount = 0;
    }

    public final void updateClients(EquationSystem system, SolverRow row) {
        int i = this.clientCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientRows[i2].onRowReplaced(system, row, false);
        }
        this.clientCount = 0;
    }

    public final String toString() {
        return "" + this.rank;
    }


}
