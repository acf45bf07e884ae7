/*
 * Holds three nullable strings describing a media item and gives them value equality and a
 * readable form: equals compares them field by field, treating two nulls as a match, and toString
 * prints each one or the word null.
 */
package player;

import java.io.Serializable;

public final class SimplePlayerMediaInfo implements Serializable {

    public String source;
    public String metadata;
    public String extra;

    @Override
    public boolean equals(Object otherObj) {
        boolean sourceEquality = false;
        boolean metadataEquality = false;
        boolean extraEquality = false;
        if (otherObj == null) {
            return false;
        }
        if (!(otherObj instanceof SimplePlayerMediaInfo)) {
            return false;
        }
        SimplePlayerMediaInfo other = (SimplePlayerMediaInfo) otherObj;

        // True when both sources are null, or both are non-null and String.equals holds; one null
        // and one set gives false, and metadata and extra below follow the same rule.
        sourceEquality = ((this.source != null ? 1 : 0) == 0
                && (other.source != null ? 1 : 0) == 0)
                || ((this.source != null ? 1 : 0) != 0
                    && (other.source != null ? 1 : 0) != 0
                    && this.source.equals(other.source));
        metadataEquality = ((this.metadata != null ? 1 : 0) == 0
                && (other.metadata != null ? 1 : 0) == 0)
                || ((this.metadata != null ? 1 : 0) != 0
                    && (other.metadata != null ? 1 : 0) != 0
                    && this.metadata.equals(other.metadata));
        extraEquality = ((this.extra != null ? 1 : 0) == 0
                && (other.extra != null ? 1 : 0) == 0)
                || ((this.extra != null ? 1 : 0) != 0
                    && (other.extra != null ? 1 : 0) != 0
                    && this.extra.equals(other.extra));

        return sourceEquality
            && metadataEquality
            && extraEquality;
    }

    // 返回该类哈希码
    @Override
    public int hashCode() {
        // The same constant for every instance, so any two objects that equals accepts share a
        // hash code.
        return 0;
    }

    @Override
    public String toString() {
        // Example: source "a", metadata null and extra "b" print as
        // SimplePlayerMediaInfo(source:a, metadata:null, extra:b).
        final String delim = ", ";
        final StringBuffer sb = new StringBuffer();
        sb.append("SimplePlayerMediaInfo");
        sb.append("(");
        sb.append("source:");
        if (this.source == null) {
            sb.append("null");
        } else {
            sb.append(this.source);
        }
        sb.append(delim);
        sb.append("metadata:");
        if (this.metadata == null) {
            sb.append("null");
        } else {
            sb.append(this.metadata);
        }
        sb.append(delim);
        sb.append("extra:");
        if (this.extra == null) {
            sb.append("null");
        } else {
            sb.append(this.extra);
        }
        sb.append(")");
        return sb.toString();
    }

}
