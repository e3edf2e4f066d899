// Stand-in for indexablerv (me.yokeyword.indexablerv): the entity an IndexableLayout groups.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the entity is indexed and sorted by. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the sort key the layout derived from getFieldIndexBy(). */
    void setFieldPinyinIndexBy(String pinyin);
}
