// Stand-in for the obfuscated database library's observer (y5.DataObserver): told of each write
// (the code names the kind of write, e.g. insert/update/delete).
package y5;

public interface DataObserver<T> {
    void onChanged(T data, int code);
}
