// Stand-in for an AndroidX Activity result class: only what this app uses (the type).
package androidx.activity.result;

public class u5b9du76d2u5b8cu5168u514du8d39 {
}
