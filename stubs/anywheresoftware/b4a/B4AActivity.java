// Stand-in for the runtime's marker of an activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
}
