// Stand-in for the runtime's class module base: the instance's BA and the activity it runs in.
package anywheresoftware.b4a;

public interface B4AClass {
	boolean IsInitialized();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}

		public BA getActivityBA() {
			return ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		}
	}
}
