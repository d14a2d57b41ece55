/*
 * Packs a status into the low 4 bits and a type into bits 4 to 7, with the type kept unshifted, so
 * type values are 16, 32, 64 and so on.
 */
package com.pellevel.honeycomb.utils;

public class StatusFlags {
    private int flags = 0;

    private boolean matchesStatus(int expected) {
        return getStatus() == expected;
    }

    private boolean matchesType(int expected) {
        return getType() == expected;
    }

    public int getStatus() {
        return (flags&0x000f);
    }

    public void setStatus( int s) {
        flags &= 0xfff0;
        // Example: setStatus(0x13) keeps only 3; both setters also clear any bits above the low
        // 16.
        flags |= (s&0x0f);
    }

    public int getType() {
        return (flags&0x00f0);
    }

    public void setType(int t) {
        flags &= 0xff0f;
        flags |= (t&0x00f0);
    }

    
    /**
     * full flags value. the lowest 4 bits hold the status,
     * the next 4 bits hold the type.
     */
    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean isWantToGo() {
        return matchesType(16);
    }

    public boolean isDoing() {
        return matchesType(32);
    }

    public boolean isVisited() {
        return matchesType(64);
    }

    public boolean isRecommended() {
        return matchesStatus(1);
    }

    public boolean isDisliked() {
        return matchesStatus(2);
    }

    public String getStatusText() {
            // Type 16 is checked before any status, so flags 0x11 give the isWantToGo label; a
            // type nibble such as 48 matches none of the type checks.
            return isWantToGo() ? "想去"
                    : isRecommended() ? "推荐"
                    : isDisliked() ? "讨厌"
                    : isDoing() ? "正在"
                    : isVisited() ? "去过"
                    : null;
    }
}
