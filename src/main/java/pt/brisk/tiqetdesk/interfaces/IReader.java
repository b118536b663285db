/*
 * Reader contract emitting read strings as an RxJava Observable, plus prepare/resume/pause.
 */
package pt.brisk.tiqetdesk.interfaces;

import io.reactivex.Observable;

public interface IReader {
    Observable<String> getRead();
    void prepare();
    void resume();
    void pause();
}
