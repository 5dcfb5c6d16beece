/*
 * Maps solver variables to float weights for one equation row. ids holds each entry's variable
 * rank, weights its value, and nextIndices the slot that follows it; head is the first slot, and
 * -1 ends the chain. put, add and remove insert after the last entry with a smaller rank, so ranks
 * stay ascending in link order. They also keep each variable's mark count and its client link to
 * the owning row in step with the entries. remove marks a freed slot -1 so it can be reused before
 * the arrays double. Readers walk from head for at most count steps and resolve ranks through the
 * cache's indexedVariables array.
 */
package app.core;

import java.util.Arrays;

// Sparse row of variable weights stored as a linked list inside parallel arrays.
public final class FloatVariableTable {
    /**
     * Set once tail would run past the last slot. While it is set, tail stops advancing and remove
     * points tail at the slot it frees.
     */
    public boolean full;
    /**
     * -1 when the row holds no entries.
     */
    public int head;
    /**
     * Highest slot handed out so far; while not full, the next insert tries tail + 1.
     */
    public int tail;
    public final EquationRow owner;
    public final VariableCache variables;
    public int[] ids = new int[8];
    public int[] nextIndices = new int[8];
    public float[] weights = new float[8];
    /**
     * Number of live entries. Every walk stops after this many steps even if the links would go
     * on.
     */
    public int count = 0;
    /**
     * Starts at 8 and doubles when no free slot is found; all three arrays are copied to the new
     * length together.
     */
    public int capacity = 8;

    public FloatVariableTable(EquationRow row, VariableCache cache) {
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.owner = row;
        this.variables = cache;
        this.head = -1;
        this.tail = -1;
        this.full = false;
    }

    public final void add(SolverVariable solverVariable, float f, boolean z) {
        // Increments within 0.001 of zero are ignored, so adding 0.0005 changes nothing.
        if (!(f > -0.001f && f < 0.001f)) {
            int i = this.head;
            EquationRow row = this.owner;
            // An empty row places the entry in slot 0 as the only node and advances tail.
            if (i == -1) {
                this.head = 0;
                this.weights[0] = f;
                this.ids[0] = solverVariable.rank;
                this.nextIndices[0] = -1;
                solverVariable.mark++;
                solverVariable.addClient(row);
                this.count++;
                if (!this.full) {
                    int i2 = this.tail + 1;
                    this.tail = i2;
                    int[] iArr = this.ids;
                    if (i2 >= iArr.length) {
                        this.full = true;
                        this.tail = iArr.length - 1;
                        return;
                    }
                    return;
                }
                return;
            }
            int i3 = 0;
            int i4 = -1;
            while (i != -1 && i3 < this.count) {
                int[] iArr2 = this.ids;
                int i5 = solverVariable.rank;
                int i6 = iArr2[i];
                // An existing entry adds the increment. For example, 1.5 plus -1.4995 leaves
                // 0.0005, which snaps to 0 and unlinks the entry.
                if (i6 == i5) {
                    float[] fArr = this.weights;
                    float f2 = fArr[i] + f;
                    if (f2 > -0.001f && f2 < 0.001f) {
                        f2 = 0.0f;
                    }
                    fArr[i] = f2;
                    if (f2 == 0.0f) {
                        // i4 is the last node seen with a smaller rank; with ranks ascending, it
                        // is the node just before this one.
                        if (i == this.head) {
                            this.head = this.nextIndices[i];
                        } else {
                            int[] iArr3 = this.nextIndices;
                            iArr3[i4] = iArr3[i];
                        }
                        // The client link is dropped only when z is set, but mark and count always
                        // go down when the entry is unlinked.
                        if (z) {
                            solverVariable.removeClient(row);
                        }
                        if (this.full) {
                            this.tail = i;
                        }
                        solverVariable.mark--;
                        this.count--;
                    }
                    return;
                }
                // Remembers the last node with a smaller rank, so the new entry can be linked
                // right after it.
                if (i6 < i5) {
                    i4 = i;
                }
                i = this.nextIndices[i];
                i3++;
            }
            // Chooses a slot. While not full, it takes tail + 1. When full, it takes the slot at
            // tail if that slot's id is -1; otherwise it starts from the array length.
            int i7 = this.tail;
            int i8 = i7 + 1;
            if (this.full) {
                int[] iArr4 = this.ids;
                if (iArr4[i7] != -1) {
                    i8 = iArr4.length;
                } else {
                    i8 = i7;
                }
            }
            int[] iArr5 = this.ids;
            // The linear scan for a -1 slot runs only when count is below the array length.
            if (i8 >= iArr5.length && this.count < iArr5.length) {
                int i9 = 0;
                while (true) {
                    int[] iArr6 = this.ids;
                    if (i9 >= iArr6.length) {
                        break;
                    }
                    if (iArr6[i9] == -1) {
                        i8 = i9;
                        break;
                    }
                    i9++;
                }
            }
            int[] iArr7 = this.ids;
            // No free slot was found, so the arrays double, for example from 8 to 16, and the
            // entry takes slot 8, the first new one.
            if (i8 >= iArr7.length) {
                i8 = iArr7.length;
                int i10 = this.capacity * 2;
                this.capacity = i10;
                this.full = false;
                this.tail = i8 - 1;
                this.weights = Arrays.copyOf(this.weights, i10);
                this.ids = Arrays.copyOf(this.ids, this.capacity);
                this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
            }
            this.ids[i8] = solverVariable.rank;
            this.weights[i8] = f;
            // Links after the predecessor, or at the front when no existing rank is smaller.
            if (i4 != -1) {
                int[] iArr8 = this.nextIndices;
                iArr8[i8] = iArr8[i4];
                iArr8[i4] = i8;
            } else {
                this.nextIndices[i8] = this.head;
                this.head = i8;
            }
            solverVariable.mark++;
            solverVariable.addClient(row);
            this.count++;
            // tail advances only while not full. Reaching the array length sets full and clamps
            // tail to the last slot.
            if (!this.full) {
                this.tail++;
            }
            int i11 = this.tail;
            int[] iArr9 = this.ids;
            if (i11 >= iArr9.length) {
                this.full = true;
                this.tail = iArr9.length - 1;
            }
        }
    }

    /**
     * Walks the live entries and removes the owning row as a client of each variable the cache
     * still holds. Then it empties the list without shrinking or wiping the arrays.
     */
    public final void clear() {
        int i = this.head;
        for (int i2 = 0; i != -1 && i2 < this.count; i2++) {
            SolverVariable solverVariable = ((SolverVariable[]) this.variables.indexedVariables)[this.ids[i]];
            if (solverVariable != null) {
                solverVariable.removeClient(this.owner);
            }
            i = this.nextIndices[i];
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.count = 0;
    }

    public final float get(SolverVariable solverVariable) {
        int i = this.head;
        int i2 = 0;
        while (i != -1 && i2 < this.count) {
            if (this.ids[i] == solverVariable.rank) {
                return this.weights[i];
            }
            i = this.nextIndices[i];
            i2++;
        }
        // A variable that is not in the row reads as 0.
        return 0.0f;
    }

    public final int getCurrentSize() {
        return this.count;
    }

    /**
     * i is a position in link order, which is ascending rank, not a slot index; an out-of-range
     * position returns null.
     */
    public final SolverVariable getVariable(int i) {
        int i2 = this.head;
        int i3 = 0;
        while (i2 != -1 && i3 < this.count) {
            if (i3 == i) {
                return ((SolverVariable[]) this.variables.indexedVariables)[this.ids[i2]];
            }
            i2 = this.nextIndices[i2];
            i3++;
        }
        return null;
    }

    /**
     * Uses the same positional walk as getVariable, so the same i pairs a variable with its
     * weight; an out-of-range position returns 0.
     */
    public final float getVariableWeight(int i) {
        int i2 = this.head;
        int i3 = 0;
        while (i2 != -1 && i3 < this.count) {
            if (i3 == i) {
                return this.weights[i2];
            }
            i2 = this.nextIndices[i2];
            i3++;
        }
        return 0.0f;
    }

    /**
     * Sets rather than adds, and has no 0.001 threshold: putting 0.0005 stores it, while only an
     * exact 0 removes the entry and its client link.
     */
    public final void put(SolverVariable solverVariable, float f) {
        if (f == 0.0f) {
            remove(solverVariable, true);
            return;
        }
        int i = this.head;
        EquationRow row = this.owner;
        if (i == -1) {
            this.head = 0;
            this.weights[0] = f;
            this.ids[0] = solverVariable.rank;
            this.nextIndices[0] = -1;
            solverVariable.mark++;
            solverVariable.addClient(row);
            this.count++;
            if (!this.full) {
                int i2 = this.tail + 1;
                this.tail = i2;
                int[] iArr = this.ids;
                if (i2 >= iArr.length) {
                    this.full = true;
                    this.tail = iArr.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int i3 = 0;
        int i4 = -1;
        while (i != -1 && i3 < this.count) {
            // A matching rank just overwrites the weight; mark and the client links are left
            // unchanged.
            if (this.ids[i] == solverVariable.rank) {
                this.weights[i] = f;
                return;
            }
            if (this.ids[i] < solverVariable.rank) {
                i4 = i;
            }
            i = this.nextIndices[i];
            i3++;
        }
        // Slot choice and growth follow the same steps as in add.
        int i5 = this.tail;
        int i6 = i5 + 1;
        if (this.full) {
            int[] iArr2 = this.ids;
            if (iArr2[i5] != -1) {
                i6 = iArr2.length;
            } else {
                i6 = i5;
            }
        }
        int[] iArr3 = this.ids;
        if (i6 >= iArr3.length && this.count < iArr3.length) {
            int i7 = 0;
            while (true) {
                int[] iArr4 = this.ids;
                if (i7 >= iArr4.length) {
                    break;
                }
                if (iArr4[i7] == -1) {
                    i6 = i7;
                    break;
                }
                i7++;
            }
        }
        int[] iArr5 = this.ids;
        if (i6 >= iArr5.length) {
            i6 = iArr5.length;
            int i8 = this.capacity * 2;
            this.capacity = i8;
            this.full = false;
            this.tail = i6 - 1;
            this.weights = Arrays.copyOf(this.weights, i8);
            this.ids = Arrays.copyOf(this.ids, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.ids[i6] = solverVariable.rank;
        this.weights[i6] = f;
        if (i4 != -1) {
            int[] iArr6 = this.nextIndices;
            iArr6[i6] = iArr6[i4];
            iArr6[i4] = i6;
        } else {
            this.nextIndices[i6] = this.head;
            this.head = i6;
        }
        solverVariable.mark++;
        solverVariable.addClient(row);
        int i9 = this.count + 1;
        this.count = i9;
        if (!this.full) {
            this.tail++;
        }
        int[] iArr7 = this.ids;
        // Unlike add, full is also set as soon as count reaches the array length.
        if (i9 >= iArr7.length) {
            this.full = true;
        }
        if (this.tail >= iArr7.length) {
            this.full = true;
            this.tail = iArr7.length - 1;
        }
    }

    /**
     * Unlinks the variable's entry and returns its weight, or returns 0 when the variable is
     * absent or the row is empty.
     */
    public final float remove(SolverVariable solverVariable, boolean z) {
        int i = this.head;
        if (i == -1) {
            return 0.0f;
        }
        int i2 = 0;
        // i3 trails i as the predecessor, so the entry can be unlinked in a single pass.
        int i3 = -1;
        while (i != -1 && i2 < this.count) {
            if (this.ids[i] == solverVariable.rank) {
                if (i == this.head) {
                    this.head = this.nextIndices[i];
                } else {
                    int[] iArr = this.nextIndices;
                    iArr[i3] = iArr[i];
                }
                if (z) {
                    solverVariable.removeClient(this.owner);
                }
                solverVariable.mark--;
                this.count--;
                // A -1 id lets insertion pick this slot again, either through tail or through the
                // free-slot scan.
                this.ids[i] = -1;
                if (this.full) {
                    this.tail = i;
                }
                // The weight stays in the array after unlinking, so it can still be read here.
                return this.weights[i];
            }
            i3 = i;
            i = this.nextIndices[i];
            i2++;
        }
        return 0.0f;
    }

    @Override
    public final String toString() {
        // Builds one segment per live entry in link order: " -> ", then the weight, " : " and the
        // variable looked up by rank.
        int i = this.head;
        String str = "";
        for (int i2 = 0; i != -1 && i2 < this.count; i2++) {
            String prefix = StringHelper.concat(str, " -> ") + this.weights[i] + " : ";
            str = prefix + ((SolverVariable[]) this.variables.indexedVariables)[this.ids[i]];
            i = this.nextIndices[i];
        }
        return str;
    }
}
