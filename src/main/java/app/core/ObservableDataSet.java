/*
 * An abstract base that adds nothing to DataSetObservable's observer registration and
 * notification.
 */
package app.core;

import android.database.DataSetObservable;

public abstract class ObservableDataSet extends DataSetObservable {
}
