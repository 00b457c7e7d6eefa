/*
 * Holds two strings set once by the constructor, with no setters; nulls are kept as given.
 */
package util.pair;

public class StringPair {

    private String first;
    private String second;


    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
