// Stand-in for Fragmentation (me.yokeyword.fragmentation): handler of fragment-stack exceptions.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
