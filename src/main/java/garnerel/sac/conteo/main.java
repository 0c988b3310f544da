/*
 * Runs an inventory counting app as one Android activity on the B4A runtime. The lifecycle methods
 * at the top build a process-wide BA and a per-instance BA, wait for the first measured layout,
 * and then raise named events such as activity_create, activity_resume and key events, which reach
 * the static underscore handlers below. A single activity swaps three screen layouts through
 * _changepantalla, chosen by the static _pantalla_actual: a start screen, a branch picker and a
 * count capture screen. Every server call goes through _sendrequest, and each reply comes back in
 * _jobdone, which switches on the job name to update shared static state and the screen. The
 * ResumableSub classes are state machines whose resume method is re-entered after each Sleep or
 * WaitFor.
 */
package garnerel.sac.conteo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the Android Activity subclass and all module state: static fields live for the whole
 * process across activity instances, while instance fields such as view wrappers and helpers are
 * rebuilt by _globals for each new instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points at the instance that should receive events; it is set in onCreate and onResume and
	 * cleared in onPause unless dontPause is set, so null means no instance of this activity is in
	 * the foreground, as isAnyActivityVisible reports.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout and reset in every onCreate, so each new
	 * instance waits again; checking it first in WaitForLayout.run turns any extra posted runnable
	 * into a no-op.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed on as FirstTime,
	 * which is how _activity_create limits UUID generation to the first run.
	 */
	static boolean isFirst = true;
    /**
     * Guard that keeps initializeProcessGlobals from running the process globals of the modules
     * more than once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by every later instance; it carries
	 * event dispatch, hooks and the paused flag shared by all instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the root layout; it stays null until afterFirstLayout, and onResume
	 * uses that null to tell a fresh create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it instead of leaving two copies alive; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * BA paused.
     */
    public static boolean dontPause;
    /**
     * Cache for decodeString: slots 0 to 2 are filled on its first call and kept for the process,
     * while slot 3 is overwritten on every call.
     */
    private static byte[][] decodeKeys;
    
	/**
	 * First half of creation: sets up the process BA once, finishes a stale earlier instance,
	 * configures the window and installs an empty BALayout; loading views and raising app events
	 * waits for WaitForLayout, because the root has no size yet.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The null check makes BA creation, loading of the handler subs and the device scale
		// setting happen once per process; rotations and relaunches reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "garnerel.sac.conteo", "garnerel.sac.conteo.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Starts paused; it is switched back to running only in afterFirstLayout or in
        // ResumeMessage, after the create events have been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below or Android throws; the
		// title bar is removed because includeTitle is false.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the weak activity BA held by the shared process BA until afterFirstLayout stores
        // the one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true; the
        // same runnable is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, meaning Android has measured
	 * it, then pins the layout params to the measured size and runs afterFirstLayout once per
	 * instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the runnable reposts itself
			// rather than loading screens into an unmeasured root.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params fixes the root at that
			// size for the screens and list rows that are sized from it later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: builds the activity BA, raises the globals and activity_create
	 * events, then the first activity_resume. The order matters: process globals set the colors
	 * and job names, _globals builds the view wrappers, and only then can _activity_create use
	 * both.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting for its layout; the
        // stale one then does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "garnerel.sac.conteo", "garnerel.sac.conteo.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode are SHELL (on the first create only) and CREATE raised
        // before the regular events, and the activity wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "garnerel.sac.conteo.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so every later instance in this process reports
		// FirstTime as false.
		isFirst = false;
		// Checked again because activity_create ran app code that may have finished this instance
		// or let another one become current; then the resume below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on and is called through reflection so the menu
        // is rebuilt from menuItems once the activity is running; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Collects menu items added by app code; the list is created on first use and read by
	 * onCreateOptionsMenu, which shows no menu while it is still null.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null) {
			menuItems = new ArrayList<B4AMenuItem>();
		} 
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; the reflective calls keep older API levels working, and any failure
            // is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true replaces the menu building below entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each collected item becomes a native menu entry with its optional icon; on API 11 and
		// later, items flagged addToBar are shown in the action bar when there is room.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The listener raises the item's event name lowercased plus _click; for example an
			// event name of Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
    @Override
     public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button arrives as android.R.id.home and is turned into
        // activity_actionbarhomeclick; any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's answer is ignored here and the method always returns true, so the menu is
        // always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * The activity_windowfocuschanged event is raised only when a handler for it exists, with the
     * new focus state as its argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a native menu click as the event name plus _click, with the item title as the
	 * sender, and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed by _sendrequest when each HTTP job is initialized.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of subExists for activity_keypress and activity_keyup; null until the first
	 * key event of this instance, so each lookup runs once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Key presses go first to the hook, then to activity_keypress when that handler exists, and
	 * only otherwise to Android's default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a later pass of the message loop and
			// reported as consumed at once; the handler's answer then only decides, inside
			// runDirectly, whether the activity finishes.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older versions, run the handler synchronously; a false
				// result falls through to the default Android handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runnable wrapper that lets the back key be handled after onKeyDown has returned, keeping the
	 * key code in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress means the key was consumed; a false result
		 * for the back key finishes the activity. Example: on the branch picker _activity_keypress
		 * returns true, so back only changes screen; for any non-back key it returns false and the
		 * key goes on to super.onKeyDown.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as onKeyDown without the delay: hook first, then activity_keyup when it
		// exists, where null or true consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Replaces the stored intent so later getIntent calls return the newest one, then runs the
	 * onnewintent hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    /**
     * Does nothing until the first layout has created _activity, or for a stale instance.
     * Otherwise it dismisses message boxes, raises activity_pause with whether the activity is
     * finishing, and, unless dontPause is set, marks the BA paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only pausing, not finishing, is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the reference to a paused instance so a later onCreate has nothing to finish, then
	 * runs the ondestroy hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * During a fresh create activityBA is still null and afterFirstLayout raises the first resume
     * itself; on later resumes the event is posted through ResumeMessage so it runs after this
     * lifecycle callback returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly; when run it raises activity_resume only if that same instance is
     * still mostCurrent, checked before and after unpausing, so a resume queued for an instance
     * that has since paused or been replaced is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The BA handles the result first and then the hook is told the request and result codes; the
	 * returned intent reaches only the BA.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals below and rebuilds the per-instance view
	 * and helper wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per requested permission, pairing the name at index i
     * with whether grantResults at the same index equals PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * True while some instance is current, that is between its onResume and an onPause that
     * cleared mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Theme colors, all assigned in _process_globals and copied into _vistas, the dialog, list rows
 * and the search checkbox tint.
 */
public static int _color_buttons_forecolor = 0;
public static int _color_buttons_backcolor = 0;
public static int _color_disablebuttons_forecolor = 0;
public static int _color_disablebuttons_backcolor = 0;
public static int _color_pressedbuttons_backcolor = 0;
public static int _color_dialog_backcolor = 0;
public static int _color_dialog_title_backcolor = 0;
public static int _color_dialog_title_forecolor = 0;
public static int _color_focused_color = 0;
public static int _color_nonfocused_color = 0;
/**
 * Service host and path joined by _sendrequest; the host is read from preferences in
 * _activity_create and may be changed in the configuration dialog.
 */
public static String _servicehost = "";
public static String _servicepath = "";
/**
 * Device identifier sent with every request; read from preferences, generated once on a first
 * create when nothing is stored, and expected back in the access replies.
 */
public static String _uuid = "";
/**
 * Set only when a checkaccess reply confirms access, and cleared whenever the start screen is
 * shown.
 */
public static boolean _accessgranted = false;
/**
 * Branch code and display name split from the chosen spinner entry by _ctrgsucaceptar_click; both
 * are sent or shown on the capture screen.
 */
public static String _sucursal = "";
public static String _sucursalname = "";
/**
 * Code of the open count, taken from the getifabierto or createif reply and sent with every
 * capture request; reset to 0 when the start or branch screen is shown.
 */
public static int _codigoconteo = 0;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.gardarex.npfunciones _funciones = null;
public com.gardarex.npviews _vistas = null;
public com.gardarex.npsqllite _sqlite = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer = null;
/**
 * Screen ids compared against _pantalla_actual, which picks the layout _changepantalla loads and
 * the back key behaviour; values are assigned in _process_globals.
 */
public static int _pantalla_principal = 0;
public static int _pantalla_captura = 0;
public static int _pantalla_getsucursal = 0;
public static int _pantalla_actual = 0;
/**
 * Action names sent as the action= parameter and also used as job names, so _jobdone can tell
 * which request a reply belongs to.
 */
public static String _job_requestaccess = "";
public static String _job_checkaccess = "";
public static String _job_getsucursales = "";
public static String _job_getifabierto = "";
public static String _job_createif = "";
public static String _job_deleteif = "";
public static String _job_finalizeif = "";
public static String _job_getifrows = "";
public static String _job_getproductinfo = "";
public static String _job_updateifrow = "";
public static String _job_deleteifrow = "";
public garnerel.sac.conteo.starter _starter = null;
public garnerel.sac.conteo.xuiviewsutils _xuiviewsutils = null;
/**
 * View wrappers bound by name when the principal, getsucursal, conteo and configuracion layouts
 * are loaded; each LoadLayout rebinds the matching fields to the newly created views.
 */
public anywheresoftware.b4a.objects.LabelWrapper _ctrmainlabelforsize = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ctrmainingresar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ctrmainconfiguracion = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctrmainadvertencia = null;
public garnerel.sac.conteo.b4xdialog _dialog = null;
public garnerel.sac.conteo.b4xfloattextfield _ctrcfguuid = null;
public garnerel.sac.conteo.b4xfloattextfield _ctrcfgserviceshost = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctrgsucmensaje = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _ctrgsucspinner = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ctrgsucaceptar = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctrgsucadvertencia = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctrconteomensaje = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctrconteolabel1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ctrconteocantidad = null;
public anywheresoftware.b4a.objects.LabelWrapper _ctrconteolabel2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ctrconteoarticulo = null;
public anywheresoftware.b4a.objects.PanelWrapper _ctrconteoprogress = null;
public b4a.example3.customlistview _ctrconteolistadoencabezado = null;
public b4a.example3.customlistview _ctrconteolistado = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ctrconteoeliminar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ctrconteofinalizar = null;
public anywheresoftware.b4a.objects.PanelWrapper _ctrconteopanellector = null;
public anywheresoftware.b4a.objects.PanelWrapper _ctrconteopanelcb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ctrconteopanelcerrar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ctrconteocb = null;
/**
 * Camera barcode scanner, initialized once on the capture screen with the ctrLectorCB event prefix
 * that routes its events to the _ctrlectorcb_ handlers.
 */
public zxscanwrapper.zxScanWrapper _scanner = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ctrbuscar = null;
/**
 * Bound to the views of the listitem layout loaded most recently, so they only refer to the right
 * row right after _createitem or _createheaderitem loads it.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _ctrlistitemnombre = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ctrlistitemcodigo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ctrlistitemexistencia = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ctrlistitemconteo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ctrlistitemdiferencias = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ctrlistitemboton = null;
public com.gardarex.nphttputils2service _httpservice = null;
public b4a.example.dateutils _dateutils = null;

/**
 * Runs the process globals of each listed module once per process, guarded by processGlobalsRun;
 * checked exceptions are rethrown as RuntimeException so a failure is not silently skipped.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		    com.gardarex.nphttputils2service._process_globals();
		    b4a.example.dateutils._process_globals();
		    main._process_globals();
		    starter._process_globals();
		    xuiviewsutils._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
// Event stub used by Wait For.
public static void _complete(int _result) throws Exception{
}
// Event stub used by Wait For.
public static void _msgbox_result(int _result) throws Exception{
}
/**
 * Loads the service host and UUID from preferences, falling back to a built-in host when none is
 * stored. On the first create with no stored UUID it generates one through _funciones and saves
 * both values, so later runs reuse the same identifier. It then initializes the helpers, copies
 * button colors into _vistas and shows the start screen.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _preferences = null;
boolean _uuidenblanco = false;
_preferences = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_servicehost = _preferences.GetString("ServicesHost");
// A host that was never saved falls back to the built-in default address.
if ((_servicehost).equals("")) { 
_servicehost = "https://services.example/phpservices";};
_uuidenblanco = Common.False;
_uuid = _preferences.GetString("ServicesUUID");
if ((_uuid).equals("")) { 
_uuidenblanco = Common.True;};
mostCurrent._funciones._initialize(processBA);
mostCurrent._vistas._initialize(mostCurrent.activityBA);
mostCurrent._mediaplayer.Initialize();
// A UUID is generated only when FirstTime is true and none was stored; a later instance in the
// same process keeps the value already in _uuid.
if (_firstTime) { 
if (_uuidenblanco) { 
_uuid = mostCurrent._funciones._getuuid();
_preferences.SetString("ServicesHost",_servicehost);
_preferences.SetString("ServicesUUID",_uuid);
 };
 };
mostCurrent._vistas._boton_enabled_background_color = _color_buttons_backcolor;
mostCurrent._vistas._boton_enabled_text_color = _color_buttons_forecolor;
mostCurrent._vistas._boton_disabled_background_color = _color_disablebuttons_backcolor;
mostCurrent._vistas._boton_disabled_text_color = _color_disablebuttons_forecolor;
mostCurrent._vistas._boton_pressed_background_color = _color_pressedbuttons_backcolor;
mostCurrent._vistas._boton_pressed_background_color = _color_pressedbuttons_backcolor;
mostCurrent._ctrconteolistado._animationduration = 0;
// The start screen is shown on every create, so a rotation or relaunch returns the user to it.
_pantalla_actual = _pantalla_principal;
_changepantalla();
return "";
}
/**
 * Handles the back key per screen. switchObjectToInt returns the position of _pantalla_actual
 * among the values that follow: case 0 start screen, case 1 branch picker, case 2 capture screen.
 * Start finishes and exits the process; branch goes back to start; capture goes back to the branch
 * picker, except that the key is swallowed while the scanner panel is open.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
switch (BA.switchObjectToInt(_pantalla_actual,_pantalla_principal,_pantalla_getsucursal,_pantalla_captura)) {
case 0: {
mostCurrent._activity.Finish();
Common.ExitApplication();
 break; }
case 1: {
_pantalla_actual = _pantalla_principal;
_changepantalla();
return Common.True; }
case 2: {
if (mostCurrent._ctrconteopanellector.getVisible()) { 
return Common.True;};
_pantalla_actual = _pantalla_getsucursal;
_changepantalla();
return Common.True; }
}
 };
// Reached for every other key and after the start screen case; false lets the key continue to the
// default handling.
return false;
}
/**
 * Stops the camera scanner, if it was ever initialized, whenever the activity pauses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._scanner.IsInitialized()) { 
mostCurrent._scanner.stopScanner();};
return "";
}
/**
 * Re-initializes helpers that are not initialized yet, and re-reads host and UUID from preferences
 * only when _uuid is still blank.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _preferences = null;
if (Common.Not(mostCurrent._funciones.IsInitialized())) { 
mostCurrent._funciones._initialize(processBA);};
if (Common.Not(mostCurrent._vistas.IsInitialized())) { 
mostCurrent._vistas._initialize(mostCurrent.activityBA);};
if (Common.Not(mostCurrent._mediaplayer.IsInitialized())) { 
mostCurrent._mediaplayer.Initialize();};
if ((_uuid).equals("")) { 
_preferences = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_servicehost = _preferences.GetString("ServicesHost");
_uuid = _preferences.GetString("ServicesUUID");
 };
return "";
}
/**
 * Starts a fresh ChangePantalla state machine; it runs synchronously until its first Sleep, so the
 * capture screen finishes its setup and row request on a later pass.
 */
public static void  _changepantalla() throws Exception{
ResumableSub_ChangePantalla rsub = new ResumableSub_ChangePantalla(null);
rsub.resume(processBA, null);
}
/**
 * Each numbered state is one step; resume loops through states until it reaches -1 or a Sleep or
 * WaitFor returns, and the runtime later calls resume again from the stored state.
 */
public static class ResumableSub_ChangePantalla extends BA.ResumableSub {
public ResumableSub_ChangePantalla(garnerel.sac.conteo.main parent) {
this.parent = parent;
}
garnerel.sac.conteo.main parent;
int[][] _states = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
int[] _color = null;
anywheresoftware.b4j.object.JavaObject _csl = null;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// All views of the previous screen are removed before the next layout is loaded, so only one
// screen's views exist at a time.
parent.mostCurrent._activity.RemoveAllViews();
if (true) break;

case 1:
//select
this.state = 18;
// Position in the list picks the branch: 0 start screen (state 3), 1 branch picker (state 5), 2
// capture screen (state 11); any other value goes straight to the end state 18 with an empty
// screen.
switch (BA.switchObjectToInt(_pantalla_actual,_pantalla_principal,_pantalla_getsucursal,_pantalla_captura)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 11;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 18;
// Returning to start drops granted access, branch and count code, so the user has to pass the
// access check again.
parent._accessgranted = Common.False;
parent._sucursal = "";
parent._codigoconteo = 0;
parent.mostCurrent._activity.LoadLayout("principal",mostCurrent.activityBA);
// The 45-character sample text is put in the sizing label before the label is passed to
// _settextsizelabel.
parent.mostCurrent._ctrmainlabelforsize.setText(BA.ObjectToCharSequence("012345678901234567890123456789012345678901234"));
parent.mostCurrent._vistas._settextsizelabel(parent.mostCurrent._ctrmainlabelforsize);
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainingresar.getObject()));
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainingresar.getObject()));
parent.mostCurrent._vistas._settextsize2(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainadvertencia.getObject()),1f);
// Enter is enabled only when both a service host and a UUID are present; _setviewstyle is applied
// again afterwards so the button style follows the new enabled state.
parent.mostCurrent._ctrmainingresar.setEnabled(((parent._servicehost).equals("") == false && (parent._uuid).equals("") == false));
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainingresar.getObject()));
parent.mostCurrent._activity.Invalidate();
if (true) break;

case 5:
//C
this.state = 6;
// Picking a branch again starts with no branch and no count selected.
parent._sucursal = "";
parent._codigoconteo = 0;
parent.mostCurrent._activity.LoadLayout("getsucursal",mostCurrent.activityBA);
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrgsucmensaje.getObject()));
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrgsucspinner.getObject()));
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrgsucaceptar.getObject()));
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrgsucaceptar.getObject()));
parent.mostCurrent._vistas._settextsize2(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrgsucadvertencia.getObject()),1f);
parent.mostCurrent._ctrgsucmensaje.setText(BA.ObjectToCharSequence("SELECCIONA LA SUCURSAL DESEADA:"));
parent.mostCurrent._activity.Invalidate();
if (true) break;

case 6:
//if
this.state = 9;
// The branch list is requested only while the spinner holds at most one entry, that is nothing or
// just the placeholder; a filled spinner is left as it is.
if (parent.mostCurrent._ctrgsucspinner.getSize()<=1) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 9;
// The placeholder at position 0 keeps the accept button disabled until a real branch is picked;
// the reply fills in the remaining entries in _jobdone.
parent.mostCurrent._ctrgsucspinner.Clear();
parent.mostCurrent._ctrgsucspinner.Add("SELECCIONA LA SUCURSAL...");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Cargando listado de sucursales"),anywheresoftware.b4a.keywords.Common.False);
parent._sendrequest("action="+parent._job_getsucursales+"&uuid="+parent._uuid,parent._job_getsucursales);
 if (true) break;

case 9:
//C
this.state = 18;
;
 if (true) break;

case 11:
//C
this.state = 12;
// Capture screen: the conteo layout rebinds the capture fields before they are styled below.
parent.mostCurrent._activity.LoadLayout("conteo",mostCurrent.activityBA);
if (true) break;

case 12:
//if
this.state = 17;
// The scanner is initialized only once and then reused on later visits to the capture screen.
if (Common.Not(parent.mostCurrent._scanner.IsInitialized())) { 
this.state = 14;
}if (true) break;

case 14:
//C
this.state = 17;
parent.mostCurrent._scanner.Initialize(mostCurrent.activityBA,"ctrLectorCB");
 if (true) break;

case 17:
//C
this.state = 18;
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrconteomensaje.getObject()));
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrconteolabel1.getObject()));
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrconteocantidad.getObject()));
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrconteolabel2.getObject()));
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrconteoarticulo.getObject()));
parent.mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrconteopanelcerrar.getObject()));
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrconteopanelcerrar.getObject()));
// The article field stretches to the activity's right edge minus 100 dip. Example: activity 720 px
// wide, field left at 40 px, 100 dip equal to 200 px at density 2: width 720 - 40 - 200 = 480 px.
parent.mostCurrent._ctrconteoarticulo.setWidth(parent.mostCurrent._activity.getWidth()-parent.mostCurrent._ctrconteoarticulo.getLeft()-Common.DipToCurrent(100));
// OR-ing the cap-characters flag into the current input type keeps the other flags and makes the
// keyboard start in uppercase, matching the uppercase comparisons used when searching.
parent.mostCurrent._ctrconteoarticulo.setInputType(Common.Bit.Or(parent.mostCurrent._ctrconteoarticulo.getInputType(),android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS));
parent.mostCurrent._ctrconteomensaje.setTextColor(parent._color_buttons_backcolor);
parent.mostCurrent._ctrconteomensaje.setText(BA.ObjectToCharSequence("CAPTURA DE INVENTARIO FISICO"+"\n"+"SUCURSAL: "+parent._sucursalname));
// Header and row lists are cleared before the header is added and the rows arrive, so a repeated
// visit does not duplicate rows.
parent.mostCurrent._ctrconteolistadoencabezado._clear();
parent.mostCurrent._ctrconteolistado._clear();
parent.mostCurrent._ctrconteolistadoencabezado._pressedcolor = Common.Colors.ARGB(0,0,0,0);
parent.mostCurrent._ctrconteolistado._pressedcolor = Common.Colors.ARGB(0,0,0,0);
// The header row gets the header list's current width and a height of 48 dip.
parent.mostCurrent._ctrconteolistadoencabezado._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_createheaderitem(parent.mostCurrent._ctrconteolistadoencabezado._asview().getWidth(),Common.DipToCurrent(48))).getObject()),"");
// Tint the search checkbox: enabled / disabled colors.
_states = new int[2][];
{
int d0 = _states.length;
int d1 = 1;
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[d1];
}
}
;
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
// Row 0 matches the enabled state and row 1, the negated attribute, matches not enabled;
// ColorStateList pairs each row with the color at the same index, so the enabled box uses the
// button color and the disabled one the disabled-button color.
_states[0][0] = android.R.attr.state_enabled;
_states[1][0] = -android.R.attr.state_enabled;
_color = new int[]{_color_buttons_backcolor,_color_disablebuttons_backcolor};
_csl = new anywheresoftware.b4j.object.JavaObject();
_csl.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{_states,_color});
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("androidx.core.widget.CompoundButtonCompat");
// The androidx CompoundButtonCompat helper applies the tint list to the search checkbox.
_jo.RunMethod("setButtonTintList",new Object[]{parent.mostCurrent._ctrbuscar.getObject(),_csl.getObject()});
parent.mostCurrent._activity.Invalidate();
// Sleep(0) returns to the message loop so the new layout is drawn before the modal progress dialog
// and the row request; execution continues in state 19.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 19;
return;
case 19:
//C
this.state = 18;
;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Obteniendo inventario..."),anywheresoftware.b4a.keywords.Common.False);
// Requests the rows of the current count; unlike the other jobs, _jobdone leaves this progress
// dialog open until all rows are loaded.
parent._sendrequest("action="+parent._job_getifrows+"&uuid="+parent._uuid+"&sucursal="+parent._sucursal+"&codigo_conteo="+BA.NumberToString(parent._codigoconteo),parent._job_getifrows);
 if (true) break;

case 18:
//C
this.state = -1;
;
if (true) break;
    }
}
}
}
/**
 * Shows a progress dialog and asks the server to open a new count for the current branch; the
 * createif reply opens the capture screen.
 */
public static String  _createcount() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Creando registro de conteo..."),anywheresoftware.b4a.keywords.Common.False);
_sendrequest("action="+_job_createif+"&uuid="+_uuid+"&sucursal="+_sucursal,_job_createif);
return "";
}
/**
 * Builds the header panel from the listitem layout at the given size. Loading the layout rebinds
 * the _ctrlistitem fields to this panel's views, which is why they are set straight afterwards:
 * column titles, bold font in the button color, a light gray background and a hidden row button.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createheaderitem(int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
_pnl = _xui.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated(0,0,0,_width,_height);
_pnl.LoadLayout("listitem",mostCurrent.activityBA);
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,240,240,240));
mostCurrent._ctrlistitemnombre.setText(BA.ObjectToCharSequence("ARTICULO"));
mostCurrent._ctrlistitemcodigo.setText(BA.ObjectToCharSequence("CODIGO"));
mostCurrent._ctrlistitemexistencia.setText(BA.ObjectToCharSequence("EXIS"));
mostCurrent._ctrlistitemconteo.setText(BA.ObjectToCharSequence(""));
mostCurrent._ctrlistitemdiferencias.setText(BA.ObjectToCharSequence(""));
mostCurrent._ctrlistitemnombre.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemcodigo.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemexistencia.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemconteo.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemdiferencias.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemnombre.setTextColor(_color_buttons_backcolor);
mostCurrent._ctrlistitemcodigo.setTextColor(_color_buttons_backcolor);
mostCurrent._ctrlistitemexistencia.setTextColor(_color_buttons_backcolor);
mostCurrent._ctrlistitemconteo.setTextColor(_color_buttons_backcolor);
mostCurrent._ctrlistitemdiferencias.setTextColor(_color_buttons_backcolor);
mostCurrent._ctrlistitemboton.setVisible(Common.False);
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
/**
 * Builds one count row from the listitem layout. Numbers use NumberFormat with at least one
 * integer digit and up to three decimals, and the difference column shows counted minus stock. The
 * color uses stock minus counted: zero keeps the stock label color, negative (more counted) is
 * green, positive is red. Example: stock 10, counted 12 shows 2 in green.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createitem(String _item,String _codigoproducto,double _existencia,double _conteo,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
double _diferencias = 0;
_pnl = _xui.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated(0,0,0,_width,_height);
_pnl.LoadLayout("listitem",mostCurrent.activityBA);
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._ctrlistitemnombre.setText(BA.ObjectToCharSequence(_item));
mostCurrent._ctrlistitemcodigo.setText(BA.ObjectToCharSequence(_codigoproducto));
mostCurrent._ctrlistitemexistencia.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_existencia,1,3)));
mostCurrent._ctrlistitemconteo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_conteo,1,3)));
mostCurrent._ctrlistitemdiferencias.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_conteo-_existencia),1,3)));
_diferencias = _existencia-_conteo;
if (_diferencias==0) { 
mostCurrent._ctrlistitemdiferencias.setTextColor(mostCurrent._ctrlistitemexistencia.getTextColor());
 }else if(_diferencias<0) { 
mostCurrent._ctrlistitemdiferencias.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,128,0));
 }else if(_diferencias>0) { 
mostCurrent._ctrlistitemdiferencias.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,128,0,0));
 };
mostCurrent._ctrlistitemnombre.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemcodigo.setFont(_xui.CreateDefaultFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemexistencia.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemconteo.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemdiferencias.setFont(_xui.CreateDefaultBoldFont(mostCurrent._vistas._vtextsizeactual));
mostCurrent._ctrlistitemboton.setVisible(Common.True);
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject()));
}
public static String  _ctrbuscar_checkedchange(boolean _checked) throws Exception{
return "";
}
/**
 * Any focus change disables the UUID text field again, keeping it read-only in the configuration
 * dialog.
 */
public static String  _ctrcfguuid_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._ctrcfguuid._gettextfield().setEnabled(Common.False);return "";
}
/**
 * Handler for Enter in the article field, also called by _ctrlectorcb_scanresult; the work runs in
 * ResumableSub_ctrConteoArticulo_EnterPressed.
 */
public static void  _ctrconteoarticulo_enterpressed() throws Exception{
ResumableSub_ctrConteoArticulo_EnterPressed rsub = new ResumableSub_ctrConteoArticulo_EnterPressed(null);
rsub.resume(processBA, null);
}
/**
 * With the search checkbox ticked, the typed code is searched among the loaded rows; otherwise the
 * server is asked for the product, and its reply continues in _jobdone under getproductinfo.
 */
public static class ResumableSub_ctrConteoArticulo_EnterPressed extends BA.ResumableSub {
public ResumableSub_ctrConteoArticulo_EnterPressed(garnerel.sac.conteo.main parent) {
this.parent = parent;
}
garnerel.sac.conteo.main parent;
int _indice = 0;
int _contador = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
Object _respuestamensaje = null;
int _result = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 20;
if (mostCurrent._ctrbuscar.getChecked()) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Buscando articulo"),anywheresoftware.b4a.keywords.Common.False);
// Sleep(0) lets the progress dialog appear before the loop over all rows runs.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 21;
return;
case 21:
//C
this.state = 4;
;
_indice = -1;
if (true) break;

case 4:
//for
this.state = 11;
step5 = 1;
// The loop bound is size minus 1; for an empty list it is -1, the body never runs and _indice
// stays -1.
limit5 = mostCurrent._ctrconteolistado._getsize()-1;
_contador = 0 ;
this.state = 22;
if (true) break;

case 22:
//C
this.state = 11;
if ((step5 > 0 && _contador <= limit5) || (step5 < 0 && _contador >= limit5)) this.state = 6;
if (true) break;

case 23:
//C
this.state = 22;
_contador = _contador + step5 ;
if (true) break;

case 6:
//C
this.state = 7;
_panel = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._ctrconteolistado._getpanel(_contador).getObject()));
if (true) break;

case 7:
//if
this.state = 10;
// Compares child view 1 of each row panel with the typed text, ignoring case. The loop does not
// stop at a match, so the last matching row wins: with matches at rows 2 and 5, _indice ends as 5.
if (((anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView(1).getObject()))).getText().toUpperCase().equals(mostCurrent._ctrconteoarticulo.getText().toUpperCase()))) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
_indice = _contador;
 if (true) break;

case 10:
//C
this.state = 23;
;
 if (true) break;

case 11:
//C
this.state = 12;
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 12:
//if
this.state = 17;
// _indice above -1 means a row matched; otherwise the not-found branch runs.
if (_indice>-1) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
//C
this.state = 17;
// Found: an ok beep, a scroll to the row and three pink flashes of 100 ms on and 100 ms off, about
// 600 ms in all, ending transparent.
mostCurrent._mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beepok.mp3");
mostCurrent._mediaplayer.Play();
mostCurrent._ctrconteolistado._jumptoitem(_indice);
mostCurrent._ctrconteolistado._getpanel(_indice).setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,174,201));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 24;
return;
case 24:
//C
this.state = 17;
;
mostCurrent._ctrconteolistado._getpanel(_indice).setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 25;
return;
case 25:
//C
this.state = 17;
;
mostCurrent._ctrconteolistado._getpanel(_indice).setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,174,201));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 26;
return;
case 26:
//C
this.state = 17;
;
mostCurrent._ctrconteolistado._getpanel(_indice).setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 27;
return;
case 27:
//C
this.state = 17;
;
mostCurrent._ctrconteolistado._getpanel(_indice).setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,174,201));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 28;
return;
case 28:
//C
this.state = 17;
;
mostCurrent._ctrconteolistado._getpanel(_indice).setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 29;
return;
case 29:
//C
this.state = 17;
;
 if (true) break;

case 16:
//C
this.state = 17;
// Not found: an error beep and a message box whose dismissal is awaited before the field is reset.
mostCurrent._mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beeperror.mp3");
mostCurrent._mediaplayer.Play();
_respuestamensaje = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("No se ha localizado el artículo"),BA.ObjectToCharSequence("Mensaje"),"Aceptar","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje);
this.state = 30;
return;
case 30:
//C
this.state = 17;
_result = (Integer) result[0];
;
// After the message is dismissed the field is cleared and refocused for the next code.
mostCurrent._ctrconteoarticulo.setText(BA.ObjectToCharSequence(""));
mostCurrent._ctrconteoarticulo.RequestFocus();
 if (true) break;

case 17:
//C
this.state = 20;
;
 if (true) break;

case 19:
//C
this.state = 20;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Obteniendo artículo..."));
// The uppercased code is URL-encoded as UTF-8 so characters such as spaces or an ampersand cannot
// break the form body.
_sendrequest("action="+_job_getproductinfo+"&uuid="+_uuid+"&sucursal="+_sucursal+"&codigo_producto="+java.net.URLEncoder.encode(mostCurrent._ctrconteoarticulo.getText().toUpperCase(),"UTF8"),_job_getproductinfo);
 if (true) break;

case 20:
//C
this.state = -1;
;
if (true) break;
    }
}
}
}
/**
 * Caps the article field at 20 characters: a 21-character value is cut to its first 20 and the
 * cursor is placed after them.
 */
public static String  _ctrconteoarticulo_textchanged(String _old,String _new) throws Exception{
if (_new.length()>20) { 
mostCurrent._ctrconteoarticulo.setText(BA.ObjectToCharSequence(_new.substring(0,20)));
mostCurrent._ctrconteoarticulo.setSelectionStart(20);
 };
return "";
}
/**
 * Article entry is allowed only when the quantity parses as a number greater than 0: 2.5 enables
 * it, while 0, -1 or abc disable it, and parse failures are recorded and treated as invalid.
 */
public static String  _ctrconteocantidad_enterpressed() throws Exception{
try {
mostCurrent._ctrconteoarticulo.setEnabled(Double.parseDouble(mostCurrent._ctrconteocantidad.getText())>0);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
mostCurrent._ctrconteoarticulo.setEnabled(Common.False);
 };
if (mostCurrent._ctrconteoarticulo.getEnabled()) { 
mostCurrent._ctrconteoarticulo.RequestFocus();};
return "";
}
/**
 * Losing focus re-runs the quantity check; gaining focus selects all text so a new value replaces
 * the old one.
 */
public static String  _ctrconteocantidad_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==Common.False) { 
try {
mostCurrent._ctrconteoarticulo.setEnabled(Double.parseDouble(mostCurrent._ctrconteocantidad.getText())>0);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
mostCurrent._ctrconteoarticulo.setEnabled(Common.False);
 };
 }else {
mostCurrent._ctrconteocantidad.SelectAll();
 };
return "";
}
/**
 * Runs the same quantity check on every edit, using the new text passed in.
 */
public static String  _ctrconteocantidad_textchanged(String _old,String _new) throws Exception{
try {
mostCurrent._ctrconteoarticulo.setEnabled(Double.parseDouble(_new)>0);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
mostCurrent._ctrconteoarticulo.setEnabled(Common.False);
 };
return "";
}
/**
 * Opens the scanner panel and disables typed article entry while scanning. The scanner view is
 * detached from any earlier parent and added to the frame with a 1 dip margin on every side (width
 * and height minus 2 dip); errors in that step are only logged.
 */
public static String  _ctrconteocb_click() throws Exception{
mostCurrent._ctrconteopanellector.setVisible(Common.True);
mostCurrent._ctrconteoarticulo.setEnabled(Common.False);
try {
mostCurrent._scanner.RemoveView();
mostCurrent._ctrconteopanelcb.AddView(mostCurrent._scanner.getObject(),Common.DipToCurrent(1),Common.DipToCurrent(1),mostCurrent._ctrconteopanelcb.getWidth()-Common.DipToCurrent(2),mostCurrent._ctrconteopanelcb.getHeight()-Common.DipToCurrent(2));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._scanner.setHudVisible(Common.True);
mostCurrent._scanner.setPlaySound(Common.True);
mostCurrent._scanner.setVisible(Common.True);
mostCurrent._scanner.startScanner();
mostCurrent._ctrconteopanelcerrar.RequestFocus();
return "";
}
/**
 * Delete button on the capture screen; the confirmations run in
 * ResumableSub_ctrConteoEliminar_Click.
 */
public static void  _ctrconteoeliminar_click() throws Exception{
ResumableSub_ctrConteoEliminar_Click rsub = new ResumableSub_ctrConteoEliminar_Click(null);
rsub.resume(processBA, null);
}
/**
 * Asks twice and sends the deleteif request only after two positive answers; its reply returns the
 * user to the branch picker.
 */
public static class ResumableSub_ctrConteoEliminar_Click extends BA.ResumableSub {
public ResumableSub_ctrConteoEliminar_Click(garnerel.sac.conteo.main parent) {
this.parent = parent;
}
garnerel.sac.conteo.main parent;
Object _respuestamensaje = null;
int _result = 0;
Object _respuestamensaje2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_respuestamensaje = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("¿Deseas eliminar todo el conteo actual?"),BA.ObjectToCharSequence("Mensaje"),"","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje);
this.state = 9;
return;
case 9:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
// Any answer other than positive ends the flow without a request.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_respuestamensaje2 = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("¿Estás totalmente seguro de eliminar el conteo actual?"),BA.ObjectToCharSequence("Mensaje"),"","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje2);
this.state = 10;
return;
case 10:
//C
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 7;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Eliminando conteo..."),anywheresoftware.b4a.keywords.Common.False);
_sendrequest("action="+_job_deleteif+"&uuid="+_uuid+"&sucursal="+_sucursal+"&codigo_conteo="+BA.NumberToString(_codigoconteo),_job_deleteif);
 if (true) break;

case 7:
//C
this.state = 8;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;
    }
}
}
}
/**
 * Finalize button on the capture screen; the confirmations run in
 * ResumableSub_ctrConteoFinalizar_Click.
 */
public static void  _ctrconteofinalizar_click() throws Exception{
ResumableSub_ctrConteoFinalizar_Click rsub = new ResumableSub_ctrConteoFinalizar_Click(null);
rsub.resume(processBA, null);
}
/**
 * Asks twice and sends finalizeif only after two positive answers; _sendrequest switches to the
 * branch picker as soon as that request is posted.
 */
public static class ResumableSub_ctrConteoFinalizar_Click extends BA.ResumableSub {
public ResumableSub_ctrConteoFinalizar_Click(garnerel.sac.conteo.main parent) {
this.parent = parent;
}
garnerel.sac.conteo.main parent;
Object _respuestamensaje = null;
int _result = 0;
Object _respuestamensaje2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_respuestamensaje = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("¿Deseas finalizar el conteo actual?"),BA.ObjectToCharSequence("Mensaje"),"","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje);
this.state = 9;
return;
case 9:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_respuestamensaje2 = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("¿Estás totalmente seguro querer finalizar el conteo actual?"),BA.ObjectToCharSequence("Mensaje"),"","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje2);
this.state = 10;
return;
case 10:
//C
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 7;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Finalizando conteo..."),anywheresoftware.b4a.keywords.Common.False);
_sendrequest("action="+_job_finalizeif+"&uuid="+_uuid+"&sucursal="+_sucursal+"&codigo_conteo="+BA.NumberToString(_codigoconteo),_job_finalizeif);
 if (true) break;

case 7:
//C
this.state = 8;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;
    }
}
}
}
/**
 * Reverses _ctrconteocb_click: hides and stops the scanner, hides its panel and gives typing back
 * to the article field.
 */
public static String  _ctrconteopanelcerrar_click() throws Exception{
mostCurrent._scanner.setVisible(Common.False);
mostCurrent._scanner.stopScanner();
mostCurrent._ctrconteopanellector.setVisible(Common.False);
mostCurrent._ctrconteoarticulo.setEnabled(Common.True);
mostCurrent._ctrconteoarticulo.RequestFocus();
return "";
}
/**
 * Splits the chosen entry of the form [code] - name. Example: for [07] - Centro, indexOf("-") is
 * 5, so the text before it trims to [07] and loses its brackets, giving 07, and the name starts 2
 * characters after the dash, giving Centro.
 */
public static String  _ctrgsucaceptar_click() throws Exception{
_sucursal = mostCurrent._ctrgsucspinner.getSelectedItem().substring(0,mostCurrent._ctrgsucspinner.getSelectedItem().indexOf("-")).trim().replace("[","").replace("]","");
_sucursalname = mostCurrent._ctrgsucspinner.getSelectedItem().substring(mostCurrent._ctrgsucspinner.getSelectedItem().indexOf("-")+2);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Obteniendo inventario..."),anywheresoftware.b4a.keywords.Common.False);
// Asks whether the branch has an open count; the getifabierto reply decides between continuing and
// creating one.
_sendrequest("action="+_job_getifabierto+"&uuid="+_uuid+"&sucursal="+_sucursal,_job_getifabierto);
return "";
}
/**
 * Position 0 is the placeholder entry, so accept is enabled only for real branches; the style is
 * reapplied to show the new state.
 */
public static String  _ctrgsucspinner_itemclick(int _position,Object _item) throws Exception{
mostCurrent._ctrgsucaceptar.setEnabled(_position>0);
mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._ctrgsucaceptar.getObject()));
return "";
}
/**
 * Scanner status events are only logged.
 */
public static String  _ctrlectorcb_scan_error() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Scan Error",0);
return "";
}
public static String  _ctrlectorcb_scanner_started() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Scanner Started",0);
return "";
}
public static String  _ctrlectorcb_scanner_stopped() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Scanner stopped",0);
return "";
}
/**
 * Puts the scanned code in the article field, closes the scanner as the close button does, then
 * calls the Enter handler so a scan acts like typing the code and pressing Enter.
 */
public static String  _ctrlectorcb_scanresult() throws Exception{
mostCurrent._ctrconteoarticulo.setText(BA.ObjectToCharSequence(mostCurrent._scanner.getScanResult()));
mostCurrent._scanner.setVisible(Common.False);
mostCurrent._scanner.stopScanner();
mostCurrent._ctrconteopanellector.setVisible(Common.False);
mostCurrent._ctrconteoarticulo.setEnabled(Common.True);
mostCurrent._ctrconteoarticulo.RequestFocus();
_ctrconteoarticulo_enterpressed();
return "";
}
/**
 * Tap on the button of a count row; the confirmation runs in ResumableSub_ctrListItemBoton_Click.
 */
public static void  _ctrlistitemboton_click() throws Exception{
ResumableSub_ctrListItemBoton_Click rsub = new ResumableSub_ctrListItemBoton_Click(null);
rsub.resume(processBA, null);
}
/**
 * Sender is the tapped row button; getitemfromview maps it to the row index, whose stored value is
 * the row Map. After a positive answer the deleteifrow request is sent and the row is removed from
 * the list at once, without waiting for the reply.
 */
public static class ResumableSub_ctrListItemBoton_Click extends BA.ResumableSub {
public ResumableSub_ctrListItemBoton_Click(garnerel.sac.conteo.main parent) {
this.parent = parent;
}
garnerel.sac.conteo.main parent;
int _index = 0;
anywheresoftware.b4a.objects.collections.Map _conteo = null;
Object _respuestamensaje = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_index = mostCurrent._ctrconteolistado._getitemfromview(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_conteo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._ctrconteolistado._getvalue(_index)));
_respuestamensaje = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence(BA.ObjectToString(_conteo.Get(""))+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"¿Deseas eliminar el conteo seleccionado?"),BA.ObjectToCharSequence("Mensaje"),"","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje);
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Eliminando conteo..."),anywheresoftware.b4a.keywords.Common.False);
_sendrequest("action="+_job_deleteifrow+"&uuid="+_uuid+"&sucursal="+_sucursal+"&codigo_conteo="+BA.NumberToString(_codigoconteo)+"&codigo_producto="+java.net.URLEncoder.encode(BA.ObjectToString(_conteo.Get("")),"UTF8"),_job_deleteifrow);
mostCurrent._ctrconteolistado._removeat(_index);
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;
    }
}
}
}
/**
 * Configuration icon on the start screen; the dialog runs in
 * ResumableSub_ctrMainConfiguracion_Click.
 */
public static void  _ctrmainconfiguracion_click() throws Exception{
ResumableSub_ctrMainConfiguracion_Click rsub = new ResumableSub_ctrMainConfiguracion_Click(null);
rsub.resume(processBA, null);
}
/**
 * Shows a 350 x 300 dip configuration dialog with the host editable and the UUID read-only; saving
 * stores both in preferences and sends an access request for this UUID.
 */
public static class ResumableSub_ctrMainConfiguracion_Click extends BA.ResumableSub {
public ResumableSub_ctrMainConfiguracion_Click(garnerel.sac.conteo.main parent) {
this.parent = parent;
}
garnerel.sac.conteo.main parent;
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
int _result = 0;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _preferencias = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
mostCurrent._dialog._initialize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), mostCurrent._activity.getObject()));
_configuredialog(mostCurrent._dialog);
_panel = parent._xui.CreatePanel(processBA,"");
_panel.SetLayoutAnimated(0,0,0,Common.DipToCurrent(350),Common.DipToCurrent(300));
_panel.LoadLayout("configuracion",mostCurrent.activityBA);
mostCurrent._ctrcfgserviceshost._focusedcolor = _color_focused_color;
mostCurrent._ctrcfgserviceshost._nonfocusedcolor = _color_nonfocused_color;
mostCurrent._ctrcfguuid._focusedcolor = _color_focused_color;
mostCurrent._ctrcfguuid._nonfocusedcolor = _color_nonfocused_color;
mostCurrent._ctrcfgserviceshost._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = Common.True;
mostCurrent._ctrcfgserviceshost._gettextfield().setText(BA.ObjectToCharSequence(_servicehost));
mostCurrent._ctrcfguuid._gettextfield().setText(BA.ObjectToCharSequence(_uuid));
mostCurrent._ctrcfguuid._gettextfield().setEnabled(Common.False);
mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ctrcfgserviceshost._gettextfield().getObject())));
mostCurrent._vistas._settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ctrcfguuid._gettextfield().getObject())));
// showcustom returns the object that later raises complete with the chosen response; only the
// positive one, the Grabar button, saves.
Common.WaitFor("complete", processBA, this, mostCurrent._dialog._showcustom(_panel,"Grabar","","Cerrar"));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Saves the edited host together with the current UUID, then asks the server to register this
// UUID; the reply is handled in _jobdone under requestaccess.
_servicehost = mostCurrent._ctrcfgserviceshost._gettext();
_preferencias = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_preferencias.SetString("ServicesHost",_servicehost);
_preferencias.SetString("ServicesUUID",_uuid);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Solicitando acceso al servidor..."),anywheresoftware.b4a.keywords.Common.False);
_sendrequest("action="+_job_requestaccess+"&uuid="+_uuid,_job_requestaccess);
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;
    }
}
}
}
/**
 * Disables Enter before checking access so repeated taps cannot send more requests; _jobdone
 * enables it again on error or after the reply.
 */
public static String  _ctrmainingresar_click() throws Exception{
mostCurrent._ctrmainingresar.setEnabled(Common.False);
mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._ctrmainingresar.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Estableciendo comunicación con el servidor..."));
_sendrequest("action="+_job_checkaccess+"&uuid="+_uuid,_job_checkaccess);
return "";
}
/**
 * Posts the query as the body of an HTTP job named _jobname to host plus path; a host without a
 * trailing slash gets one, so host H and path P give H/P either way.
 */
public static String  _sendrequest(String _query,String _jobname) throws Exception{
String _rq = "";
com.gardarex.nphttpjob _job = null;
_rq = _servicehost;
if (_servicehost.endsWith("/")==Common.False) { 
_rq = _rq+"/";
 };
_rq = _rq+_servicepath;
_job = new com.gardarex.nphttpjob();
// The job name tags the request, so its reply comes back to _jobdone with the same name.
_job._initialize(processBA,_jobname,main.getObject());
_job._poststring(_rq,_query);
// For finalizeif the HTTP service is stopped and the branch picker shown right after posting,
// without waiting for a reply.
if ((_jobname).equals(_job_finalizeif)) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,com.gardarex.nphttputils2service.getObject());
_pantalla_actual = _pantalla_getsucursal;
_changepantalla();
 };
return "";
}
/**
 * Walks every descendant of the panel and returns the first whose tag, as a string, equals _tag;
 * with no match it returns a wrapper around null.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _findviewbytag(anywheresoftware.b4a.objects.PanelWrapper _panel,String _tag) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.BA.IterableList _lv = null;
int _i = 0;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lv = _panel.GetAllViewsRecursive();
{
final int limit3 = _lv.getSize();
_i = 0 ;
for (;_i < limit3 ;_i++ ) {
_view = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lv.Get(_i)));
if (_tag.equals(BA.ObjectToString(_view.getTag()))) { 
return _view;
 };
 }
};
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), Common.Null);
}
/**
 * Runs through the globals event for each new activity instance, replacing every per-instance
 * helper and view wrapper; the layouts loaded later bind the view fields to real views.
 */
public static String  _globals() throws Exception{
mostCurrent._funciones = new com.gardarex.npfunciones();
mostCurrent._vistas = new com.gardarex.npviews();
mostCurrent._sqlite = new com.gardarex.npsqllite();
mostCurrent._mediaplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._ctrmainlabelforsize = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ctrmainingresar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ctrmainconfiguracion = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ctrmainadvertencia = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialog = new garnerel.sac.conteo.b4xdialog();
mostCurrent._ctrcfguuid = new garnerel.sac.conteo.b4xfloattextfield();
mostCurrent._ctrcfgserviceshost = new garnerel.sac.conteo.b4xfloattextfield();
mostCurrent._ctrgsucmensaje = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ctrgsucspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._ctrgsucaceptar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ctrgsucadvertencia = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ctrconteomensaje = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ctrconteolabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ctrconteocantidad = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ctrconteolabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ctrconteoarticulo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ctrconteoprogress = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ctrconteolistadoencabezado = new b4a.example3.customlistview();
mostCurrent._ctrconteolistado = new b4a.example3.customlistview();
mostCurrent._ctrconteoeliminar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ctrconteofinalizar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ctrconteopanellector = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ctrconteopanelcb = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ctrconteopanelcerrar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ctrconteocb = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scanner = new zxscanwrapper.zxScanWrapper();
mostCurrent._ctrbuscar = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ctrlistitemnombre = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._ctrlistitemcodigo = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._ctrlistitemexistencia = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._ctrlistitemconteo = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._ctrlistitemdiferencias = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._ctrlistitemboton = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Switches to the capture screen, whose setup requests the rows of _codigoconteo.
 */
public static String  _gocaptura() throws Exception{
_pantalla_actual = _pantalla_captura;
_changepantalla();
return "";
}
/**
 * Entry point for every HTTP job reply; runs it in a ResumableSub_JobDone because some branches
 * wait on message boxes.
 */
public static void  _jobdone(com.gardarex.nphttpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
/**
 * Flow: close the progress dialog (except for getifrows), check job success, parse the body as a
 * JSON array of one object, handle a resultado of Error, then dispatch on the job name; every
 * normal path ends in state 165, which releases the job.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(garnerel.sac.conteo.main parent,com.gardarex.nphttpjob _job) {
this.parent = parent;
this._job = _job;
}
garnerel.sac.conteo.main parent;
com.gardarex.nphttpjob _job;
String _resultado = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _respuesta = null;
anywheresoftware.b4a.objects.collections.Map _datos = null;
anywheresoftware.b4a.objects.collections.JSONParser _parsersucursales = null;
anywheresoftware.b4a.objects.collections.List _sucursales = null;
int _contador = 0;
anywheresoftware.b4a.objects.collections.Map _sucursal = null;
int step44;
int limit44;
anywheresoftware.b4a.objects.collections.JSONParser _parserifabierto = null;
anywheresoftware.b4a.objects.collections.List _ifabiertos = null;
Object _respuestamensaje = null;
int _result = 0;
anywheresoftware.b4a.objects.collections.Map _ifabierto = null;
anywheresoftware.b4a.objects.collections.JSONParser _parserrenglones = null;
anywheresoftware.b4a.objects.collections.List _renglones = null;
int _actualizar = 0;
anywheresoftware.b4a.objects.collections.Map _renglon = null;
int step109;
int limit109;
anywheresoftware.b4a.objects.collections.JSONParser _parserproducto = null;
anywheresoftware.b4a.objects.collections.List _productos = null;
anywheresoftware.b4a.objects.collections.Map _producto = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
// The switch runs inside a try: when a step throws and catchState is non-zero, the machine jumps
// to that catch state and records the exception; with catchState 0 the exception propagates.
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// Every job except getifrows closes its progress dialog here; getifrows keeps it open until its
// rows are loaded.
if ((_job._jobname).equals(parent._job_getifrows) == false) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 6:
//C
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 165;
if (_job._success) { 
this.state = 9;
}else {
this.state = 160;
}if (true) break;

case 9:
//C
this.state = 10;
_resultado = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_resultado);
// The body must be a JSON array holding exactly one object; any other size goes to the receipt
// error message in state 153.
_respuesta = _parser.NextArray();
if (true) break;

case 10:
//if
this.state = 158;
if (_respuesta.getSize()==1) { 
this.state = 12;
}else {
this.state = 153;
}if (true) break;

case 12:
//C
this.state = 13;
_datos = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_respuesta.Get(0)));
if (true) break;

case 13:
//if
this.state = 151;
// A resultado of Error shows the server's respuesta text; on the start screen Enter is enabled
// again so the user can retry.
if ((_datos.Get("resultado")).equals("Error")) { 
this.state = 15;
}else {
this.state = 21;
}if (true) break;

case 15:
//C
this.state = 16;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence(BA.ObjectToString(_datos.Get("respuesta"))+"."),BA.ObjectToCharSequence("Mensaje"));
if (true) break;

case 16:
//if
this.state = 19;
if (_pantalla_actual==_pantalla_principal) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
parent.mostCurrent._ctrmainingresar.setEnabled(Common.True);
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainingresar.getObject()));
 if (true) break;

case 19:
//C
this.state = 151;
;
 if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//select
this.state = 150;
// switchObjectToInt gives the position of the first equal name: 0 requestaccess, 1 checkaccess, 2
// getsucursales, 3 getifabierto, 4 createif, 5 getifrows, 6 getproductinfo, 7 updateifrow, 8
// deleteif, 9 finalizeif. Names not listed, such as deleteifrow, match none and go straight to
// state 150.
switch (BA.switchObjectToInt(_job._jobname,parent._job_requestaccess,parent._job_checkaccess,parent._job_getsucursales,parent._job_getifabierto,parent._job_createif,parent._job_getifrows,parent._job_getproductinfo,parent._job_updateifrow,parent._job_deleteif,parent._job_finalizeif)) {
case 0: {
this.state = 24;
if (true) break;
}
case 1: {
this.state = 32;
if (true) break;
}
case 2: {
this.state = 40;
if (true) break;
}
case 3: {
this.state = 56;
if (true) break;
}
case 4: {
this.state = 88;
if (true) break;
}
case 5: {
this.state = 96;
if (true) break;
}
case 6: {
this.state = 125;
if (true) break;
}
case 7: {
this.state = 145;
if (true) break;
}
case 8: {
this.state = 147;
if (true) break;
}
case 9: {
this.state = 149;
if (true) break;
}
}
if (true) break;

case 24:
//C
this.state = 25;
if (true) break;

case 25:
//if
this.state = 30;
// Success means respuesta echoes the job name, a space and this UUID; for job name J and UUID U
// the reply must be J U.
if ((_datos.Get("respuesta")).equals(_job._jobname+" "+parent._uuid)) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
//C
this.state = 30;
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Solicitud enviada exitósamente."),BA.ObjectToCharSequence("Mensaje"));
 if (true) break;

case 29:
//C
this.state = 30;
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Hubo un error en la solicitud."),BA.ObjectToCharSequence("Mensaje"));
 if (true) break;

case 30:
//C
this.state = 150;
parent.mostCurrent._ctrmainingresar.setEnabled(Common.True);
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainingresar.getObject()));
 if (true) break;

case 32:
//C
this.state = 33;
if (true) break;

case 33:
//if
this.state = 38;
if ((_datos.Get("respuesta")).equals(_job._jobname+" "+parent._uuid)) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
//C
this.state = 38;
// Access is granted: the flag is set and the branch picker is shown.
parent._accessgranted = Common.True;
_pantalla_actual = _pantalla_getsucursal;
_changepantalla();
 if (true) break;

case 37:
//C
this.state = 38;
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Hubo un error en la solicitud."),BA.ObjectToCharSequence("Mensaje"));
 if (true) break;

case 38:
//C
this.state = 150;
parent.mostCurrent._ctrmainingresar.setEnabled(Common.True);
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainingresar.getObject()));
 if (true) break;

case 40:
//C
this.state = 41;
if (true) break;

case 41:
//try
this.state = 50;
this.catchState = 49;
this.state = 43;
if (true) break;

case 43:
//C
this.state = 44;
this.catchState = 49;
_parsersucursales = new anywheresoftware.b4a.objects.collections.JSONParser();
// respuesta is itself JSON text holding an array of branch objects; each becomes a spinner entry
// of the form [x] - y built from two of its fields, the format _ctrgsucaceptar_click splits.
_parsersucursales.Initialize(BA.ObjectToString(_datos.Get("respuesta")));
_sucursales = _parsersucursales.NextArray();
if (true) break;

case 44:
//for
this.state = 47;
step44 = 1;
limit44 = _sucursales.getSize()-1;
_contador = 0 ;
this.state = 166;
if (true) break;

case 46:
//C
this.state = 167;
_sucursal = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_sucursales.Get(_contador)));
parent.mostCurrent._ctrgsucspinner.Add("["+BA.ObjectToString(_sucursal.Get(""))+"] - "+BA.ObjectToString(_sucursal.Get("")));
 if (true) break;

case 47:
//C
this.state = 50;
;
 if (true) break;

case 49:
//C
this.state = 50;
this.catchState = 0;
// A parse failure is only logged, leaving just the placeholder in the spinner.
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 50:
//C
this.state = 51;
this.catchState = 0;
;
// Index 0 selects the placeholder; a size of 1 afterwards means no branch was added, which is
// reported to the user.
parent.mostCurrent._ctrgsucspinner.setSelectedIndex(0);
 if (true) break;

case 51:
//if
this.state = 54;
if (parent.mostCurrent._ctrgsucspinner.getSize()==1) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("No se han podido obtener las sucursales."),BA.ObjectToCharSequence("Mensaje"));
 if (true) break;

case 54:
//C
this.state = 150;
;
 if (true) break;

case 56:
//C
this.state = 57;
if (true) break;

case 57:
//try
this.state = 86;
this.catchState = 85;
this.state = 59;
if (true) break;

case 59:
//C
this.state = 60;
this.catchState = 85;
_parserifabierto = new anywheresoftware.b4a.objects.collections.JSONParser();
// respuesta is JSON text holding the list of counts of the branch.
_parserifabierto.Initialize(BA.ObjectToString(_datos.Get("respuesta")));
_ifabiertos = _parserifabierto.NextArray();
if (true) break;

case 60:
//if
this.state = 83;
// An empty list means no count exists for the branch; the user may start one through _createcount,
// whose createif reply opens the capture screen.
if (_ifabiertos.getSize()==0) { 
this.state = 62;
}else {
this.state = 68;
}if (true) break;

case 62:
//C
this.state = 63;
_respuestamensaje = parent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("No existe ningún conteo de la sucursal seleccionada."+"\n\n"+"¿Deseas iniciar un conteo?"),BA.ObjectToCharSequence("Mensaje"),"","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje);
this.state = 168;
return;
case 168:
//C
this.state = 63;
_result = (Integer) result[0];
;
if (true) break;

case 63:
//if
this.state = 66;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 65;
}if (true) break;

case 65:
//C
this.state = 66;
_createcount();
this.state = 150;
 if (true) break;

case 66:
//C
this.state = 83;
;
 if (true) break;

case 68:
//C
this.state = 69;
_ifabierto = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_ifabiertos.Get(0)));
if (true) break;

case 69:
//if
this.state = 82;
// Only the first entry is examined: when its con_estatus equals the literal tested here the user
// may continue it, taking its count code and opening capture; otherwise the user is offered a new
// count.
if ((_ifabierto.Get("con_estatus")).equals("")) { 
this.state = 71;
}else {
this.state = 77;
}if (true) break;

case 71:
//C
this.state = 72;
_respuestamensaje = parent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Ya existe un conteo de la sucursal seleccionada."+"\n\n"+"¿Deseas continuar con el conteo?"),BA.ObjectToCharSequence("Mensaje"),"","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje);
this.state = 169;
return;
case 169:
//C
this.state = 72;
_result = (Integer) result[0];
;
if (true) break;

case 72:
//if
this.state = 75;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 74;
}if (true) break;

case 74:
//C
this.state = 75;
parent._codigoconteo = (int) (BA.ObjectToNumber(_ifabierto.Get("")));
_gocaptura();
this.state = 150;
 if (true) break;

case 75:
//C
this.state = 82;
;
 if (true) break;

case 77:
//C
this.state = 78;
_respuestamensaje = parent._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("No existe ningún conteo de la sucursal seleccionada."+"\n\n"+"¿Deseas iniciar un conteo?"),BA.ObjectToCharSequence("Mensaje"),"","","",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("", processBA, this, _respuestamensaje);
this.state = 170;
return;
case 170:
//C
this.state = 78;
_result = (Integer) result[0];
;
if (true) break;

case 78:
//if
this.state = 81;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 80;
}if (true) break;

case 80:
//C
this.state = 81;
_createcount();
this.state = 150;
 if (true) break;

case 81:
//C
this.state = 82;
;
 if (true) break;

case 82:
//C
this.state = 83;
;
 if (true) break;

case 83:
//C
this.state = 86;
;
 if (true) break;

case 85:
//C
this.state = 86;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 86:
//C
this.state = 150;
this.catchState = 0;
;
 if (true) break;

case 88:
//C
this.state = 89;
if (true) break;

case 89:
//try
this.state = 94;
this.catchState = 93;
this.state = 91;
if (true) break;

case 91:
//C
this.state = 94;
this.catchState = 93;
// respuesta is the new count code; a value that cannot be converted to a number lands in the catch
// state, which shows the request error.
parent._codigoconteo = (int) (BA.ObjectToNumber(_datos.Get("respuesta")));
_gocaptura();
this.state = 150;
 if (true) break;

case 93:
//C
this.state = 94;
this.catchState = 0;
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Hubo un error en la solicitud."),BA.ObjectToCharSequence("Mensaje"));
 if (true) break;

case 94:
//C
this.state = 150;
this.catchState = 0;
;
 if (true) break;

case 96:
//C
this.state = 97;
if (true) break;

case 97:
//try
this.state = 123;
this.catchState = 122;
this.state = 99;
if (true) break;

case 99:
//C
this.state = 100;
this.catchState = 122;
_parserrenglones = new anywheresoftware.b4a.objects.collections.JSONParser();
_parserrenglones.Initialize(BA.ObjectToString(_datos.Get("respuesta")));
// Rows arrive as JSON text in respuesta; the progress strip starts at width 0 and grows as rows
// are added.
_renglones = _parserrenglones.NextArray();
parent.mostCurrent._ctrconteoprogress.setWidth(0);
parent.mostCurrent._ctrconteoprogress.setVisible(Common.True);
_actualizar = 0;
if (true) break;

case 100:
//for
this.state = 115;
step109 = 1;
limit109 = _renglones.getSize()-1;
_contador = 0 ;
this.state = 171;
if (true) break;

case 102:
//C
this.state = 103;
// Each row is added with its Map as the item value, which _ctrlistitemboton_click reads back; the
// strip width is list width divided by row count times rows done, so 600 px and 200 rows give 150
// px after 50 rows.
_actualizar = _actualizar+1;
_renglon = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_renglones.Get(_contador)));
parent.mostCurrent._ctrconteolistado._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_createitem(BA.ObjectToString(_renglon.Get("")),BA.ObjectToString(_renglon.Get("")),BA.ObjectToNumber(_renglon.Get("")),BA.ObjectToNumber(_renglon.Get("")),parent.mostCurrent._ctrconteolistado._asview().getWidth(),Common.DipToCurrent(48))).getObject()),_renglon.getObject());
// Progress bar width proportional to the rows loaded so far.
parent.mostCurrent._ctrconteoprogress.setWidth((int) ((double) parent.mostCurrent._ctrconteolistado._asview().getWidth()/_renglones.getSize()*(_contador+1)));
parent.mostCurrent._ctrconteolistado._jumptoitem(_contador);
if (true) break;

case 103:
//if
this.state = 108;
// Yields with Sleep(0) after each of the first 15 rows and then after every 100th row (100, 200
// and so on), so the first rows appear quickly and long lists still repaint without a yield per
// row.
if (_actualizar<=15) { 
this.state = 105;
}if (true) break;

case 105:
//C
this.state = 108;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 173;
return;
case 173:
//C
this.state = 108;
;
 if (true) break;

case 108:
//C
this.state = 109;
;
if (true) break;

case 109:
//if
this.state = 114;
if (_actualizar%100==0) { 
this.state = 111;
}if (true) break;

case 111:
//C
this.state = 114;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 174;
return;
case 174:
//C
this.state = 114;
;
 if (true) break;

case 114:
//C
this.state = 172;
;
 if (true) break;

case 115:
//if
this.state = 120;
;
// After loading, the list jumps back to its first row when it has any.
if (parent.mostCurrent._ctrconteolistado._getsize()>0) { 
this.state = 117;
}if (true) break;

case 117:
//C
this.state = 120;
parent.mostCurrent._ctrconteolistado._jumptoitem(0);
 if (true) break;

case 120:
//C
this.state = 123;
;
// The progress strip and dialog are hidden here on success and in state 122 on failure, so the
// dialog left open at the start is always closed.
parent.mostCurrent._ctrconteoprogress.setVisible(Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 122:
//C
this.state = 123;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 123:
//C
this.state = 150;
this.catchState = 0;
parent.mostCurrent._ctrconteoarticulo.RequestFocus();
 if (true) break;

case 125:
//C
this.state = 126;
if (true) break;

case 126:
//try
this.state = 143;
this.catchState = 142;
this.state = 128;
if (true) break;

case 128:
//C
this.state = 129;
this.catchState = 142;
_parserproducto = new anywheresoftware.b4a.objects.collections.JSONParser();
_parserproducto.Initialize(BA.ObjectToString(_datos.Get("respuesta")));
_productos = _parserproducto.NextArray();
if (true) break;

case 129:
//if
this.state = 140;
// No product in the reply: the field is cleared, a message and error beep are given and focus
// returns for another code.
if (_productos.getSize()==0) { 
this.state = 131;
}else {
this.state = 133;
}if (true) break;

case 131:
//C
this.state = 140;
parent.mostCurrent._ctrconteoarticulo.setText(BA.ObjectToCharSequence(""));
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("No se ha podido localizar la información del producto."),BA.ObjectToCharSequence("Mensaje"));
parent.mostCurrent._ctrconteoarticulo.RequestFocus();
parent.mostCurrent._mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beeperror.mp3");
parent.mostCurrent._mediaplayer.Play();
 if (true) break;

case 133:
//C
this.state = 134;
_producto = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_productos.Get(0)));
if (true) break;

case 134:
//if
this.state = 139;
// When the field read from the product equals "0", the product is rejected with the
// no-stock-control message and an error beep.
if ((_producto.Get("")).equals("0")) { 
this.state = 136;
}else {
this.state = 138;
}if (true) break;

case 136:
//C
this.state = 139;
parent.mostCurrent._ctrconteoarticulo.setText(BA.ObjectToCharSequence(""));
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("El producto seleccionado no lleva control de existencias."),BA.ObjectToCharSequence("Mensaje"));
parent.mostCurrent._ctrconteoarticulo.RequestFocus();
parent.mostCurrent._mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beeperror.mp3");
parent.mostCurrent._mediaplayer.Play();
 if (true) break;

case 138:
//C
this.state = 139;
// The row on screen is updated first by _addorupdatecount, then updateifrow is sent with the typed
// quantity and the product's fields.
_addorupdatecount(_producto,Double.parseDouble(parent.mostCurrent._ctrconteocantidad.getText()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Actualizando conteo..."),anywheresoftware.b4a.keywords.Common.False);
_sendrequest("action="+_job_updateifrow+"&uuid="+_uuid+"&sucursal="+parent._sucursal+"&codigo_conteo="+BA.NumberToString(_codigoconteo)+"&codigo_producto="+java.net.URLEncoder.encode(BA.ObjectToString(_producto.Get("")),"UTF8")+"&nombre_producto="+java.net.URLEncoder.encode(BA.ObjectToString(_producto.Get("")),"UTF8")+"&conteo_producto="+parent.mostCurrent._ctrconteocantidad.getText()+"&existencia_producto="+BA.ObjectToString(_producto.Get("")),_job_updateifrow);
 if (true) break;

case 139:
//C
this.state = 140;
;
 if (true) break;

case 140:
//C
this.state = 143;
;
 if (true) break;

case 142:
//C
this.state = 143;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 143:
//C
this.state = 150;
this.catchState = 0;
parent.mostCurrent._ctrconteoarticulo.RequestFocus();
 if (true) break;

case 145:
//C
this.state = 150;
// After an update the quantity resets to 1 and the article field is cleared and focused, ready for
// the next scan, with an ok beep.
parent.mostCurrent._ctrconteocantidad.setText(BA.ObjectToCharSequence("1"));
parent.mostCurrent._ctrconteoarticulo.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._ctrconteoarticulo.RequestFocus();
parent.mostCurrent._mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beepok.mp3");
parent.mostCurrent._mediaplayer.Play();
 if (true) break;

case 147:
//C
this.state = 150;
// Deleting or finalizing a count returns the user to the branch picker.
_pantalla_actual = _pantalla_getsucursal;
_changepantalla();
 if (true) break;

case 149:
//C
this.state = 150;
_pantalla_actual = _pantalla_getsucursal;
_changepantalla();
 if (true) break;

case 150:
//C
this.state = 151;
;
 if (true) break;

case 151:
//C
this.state = 158;
;
 if (true) break;

case 153:
//C
this.state = 154;
// A body whose array does not hold exactly one object is reported as a receipt error; on the start
// screen Enter is enabled again.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("Existe un error en la recepción de la información"),BA.ObjectToCharSequence("Mensaje"));
if (true) break;

case 154:
//if
this.state = 157;
if (_pantalla_actual==_pantalla_principal) { 
this.state = 156;
}if (true) break;

case 156:
//C
this.state = 157;
parent.mostCurrent._ctrmainingresar.setEnabled(Common.True);
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainingresar.getObject()));
 if (true) break;

case 157:
//C
this.state = 158;
;
 if (true) break;

case 158:
//C
this.state = 165;
;
 if (true) break;

case 160:
//C
this.state = 161;
// A failed job shows its error message; on the start screen Enter is enabled again so the user can
// retry.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence(_job._errormessage),BA.ObjectToCharSequence("Mensaje"));
if (true) break;

case 161:
//if
this.state = 164;
if (_pantalla_actual==_pantalla_principal) { 
this.state = 163;
}if (true) break;

case 163:
//C
this.state = 164;
parent.mostCurrent._ctrmainingresar.setEnabled(Common.True);
parent.mostCurrent._vistas._setviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._ctrmainingresar.getObject()));
 if (true) break;

case 164:
//C
this.state = 165;
;
 if (true) break;

case 165:
//C
this.state = -1;
;
// Every path that completes normally passes through here, so the job is released once whichever
// branch ran.
_job._release();
if (true) break;

case 166:
//C
this.state = 47;
// Loop test for the branch loop: with a step of 1 the body in state 46 runs while _contador is at
// most the last index, and state 167 advances it.
if ((step44 > 0 && _contador <= limit44) || (step44 < 0 && _contador >= limit44)) this.state = 46;
if (true) break;

case 167:
//C
this.state = 166;
_contador = _contador + step44 ;
if (true) break;

case 171:
//C
this.state = 115;
// Loop test for the row loop: the body in state 102 runs while _contador is at most the last row
// index, and state 172 advances it.
if ((step109 > 0 && _contador <= limit109) || (step109 < 0 && _contador >= limit109)) this.state = 102;
if (true) break;

case 172:
//C
this.state = 171;
_contador = _contador + step109 ;
if (true) break;
}
} catch (Exception e) {
// With no catch state set the exception leaves resume; otherwise execution continues at the catch
// state and LastException holds the error for the log calls.
if (this.catchState == 0) throw e;
this.state = this.catchState;
processBA.setLastException(e);
}
    }
}
}
// Decodes an embedded string by XOR-ing it with package name, version name, version code and a seed-derived key.
public static String decodeString(byte[] _data, int _seed) throws Exception{
// Integer division makes seeds within the same block of nine share a key: seeds 0 to 8 give one
// key, 9 to 17 the next.
int _key = _seed / 9 + 957107;
// Package name, version name and the low byte of the version code are read once per process and
// then reused from the cache.
if (decodeKeys == null) {
decodeKeys = new byte[4][];
decodeKeys[0] = BA.packageName.getBytes("UTF8");
decodeKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
if (decodeKeys[1].length == 0) {
decodeKeys[1] = "".getBytes("UTF8");
}
decodeKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
}
// The seed key is stored as four bytes, most significant first.
decodeKeys[3] = new byte[]{(byte) (_key >>> 24), (byte) (_key >>> 16), (byte) (_key >>> 8), (byte) _key};
// Each of the four keys is XORed over the whole array in turn, repeating cyclically through index
// n modulo the key length; the array is changed in place and then read as UTF-8.
for (int _k = 0; _k < 4; _k++) {
try {
for (int _n = 0; _n < _data.length; _n++) {
_data[_n] ^= decodeKeys[_k][_n % decodeKeys[_k].length];
}
} catch (Exception e) {
throw new RuntimeException(e);
}
}
return new String(_data, "UTF8");
}
/**
 * Sets process-wide defaults once: colors, service path and job names through decodeString,
 * cleared session state and the screen ids. The screen ids must follow the order used in the
 * switchObjectToInt calls, and the job names must differ from each other because _jobdone takes
 * the first equal name.
 */
public static String  _process_globals() throws Exception{
_color_dialog_backcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
_color_dialog_title_backcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,23,79,104);
_color_dialog_title_forecolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
_color_buttons_backcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,23,79,104);
_color_buttons_forecolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
_color_disablebuttons_backcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,120,120,120);
_color_disablebuttons_forecolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
_color_pressedbuttons_backcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,23,79,104);
_color_focused_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,23,79,104);
_color_nonfocused_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,23,79,104);
_servicehost = decodeString(new byte[]{},330408);
_servicepath = decodeString(new byte[]{},847744);
_uuid = "";
_accessgranted = false;
_sucursal = "";
_sucursalname = "";
_codigoconteo = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pantalla_principal = 0;
// Capture is 1 and branch picker 2, so _pantalla_getsucursal sits second in the lists passed to
// switchObjectToInt and _pantalla_captura third.
_pantalla_getsucursal = 2;
_pantalla_captura = 1;
_pantalla_actual = 0;
_job_requestaccess = decodeString(new byte[]{},340161);
_job_checkaccess = decodeString(new byte[]{},609989);
_job_getsucursales = decodeString(new byte[]{},257229);
_job_getifabierto = decodeString(new byte[]{},282647);
_job_createif = decodeString(new byte[]{},202060);
_job_deleteif = decodeString(new byte[]{},3922);
_job_finalizeif = decodeString(new byte[]{},210533);
_job_getifrows = decodeString(new byte[]{},503981);
_job_getproductinfo = decodeString(new byte[]{},50510);
_job_updateifrow = decodeString(new byte[]{},10704);
_job_deleteifrow = decodeString(new byte[]{},884923);
return "";
}
/**
 * Applies the title, theme colors and the current text size from _vistas to the dialog before it
 * is shown.
 */
public static String  _configuredialog(garnerel.sac.conteo.b4xdialog _dlg) throws Exception{
_dlg._title = "Configuración";
_dlg._backgroundcolor = _color_dialog_backcolor;
_dlg._titlebarcolor = _color_dialog_title_backcolor;
_dlg._titlebartextcolor = _color_dialog_title_forecolor;
_dlg._buttonscolor = _color_buttons_backcolor;
_dlg._buttonstextcolor = _color_buttons_forecolor;
_dlg._font = _xui.CreateDefaultFont(mostCurrent._vistas._vtextsizeactual);
return "";
}
/**
 * Adds the typed quantity to the matching row, or appends a new row when none matches. Row labels
 * hold formatted numbers, so commas are stripped before parsing. Example: Conteo shows 1,250 and 5
 * is added, giving 1255 shown as 1,255; with Existencia 1,000 the difference is 255, and 1000 -
 * 1255 is negative, so it turns green.
 */
public static String  _addorupdatecount(anywheresoftware.b4a.objects.collections.Map _renglon,double _cantidad) throws Exception{
boolean _inserted = false;
int _contador = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _ctrlabelexistencia = null;
anywheresoftware.b4a.objects.B4XViewWrapper _ctrlabelconteo = null;
anywheresoftware.b4a.objects.B4XViewWrapper _ctrlabeldiferencias = null;
String _existencia = "";
String _conteoactual = "";
anywheresoftware.b4a.objects.collections.Map _item = null;
_inserted = Common.False;
{
final int step3 = 1;
final int limit3 = mostCurrent._ctrconteolistado._getsize()-1;
_contador = 0 ;
for (;_contador <= limit3 ;_contador = _contador + step3 ) {
_panel = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._ctrconteolistado._getpanel(_contador).getObject()));
// A row matches when child view 1 of its panel equals, ignoring case, the field read from the
// product.
if (BA.ObjectToString(_renglon.Get("")).toUpperCase().equals(((anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView(1).getObject()))).getText().toUpperCase()))) { 
// The three number labels are found by their tags Existencia, Conteo and Diferencias rather than
// by child position.
_ctrlabelexistencia = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _findviewbytag(_panel,"Existencia").getObject());
_ctrlabelconteo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _findviewbytag(_panel,"Conteo").getObject());
_ctrlabeldiferencias = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _findviewbytag(_panel,"Diferencias").getObject());
_existencia = _ctrlabelexistencia.getText().replace(",","");
_conteoactual = BA.NumberToString(Double.parseDouble(_ctrlabelconteo.getText().replace(",",""))+_cantidad);
_ctrlabelconteo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_conteoactual),1,3)));
_ctrlabeldiferencias.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(_conteoactual)-Double.parseDouble(_existencia)),1,3)));
if (Double.parseDouble(_existencia)-Double.parseDouble(_conteoactual)==0) { 
_ctrlabeldiferencias.setTextColor(_ctrlabelexistencia.getTextColor());
 }else if(Double.parseDouble(_existencia)-Double.parseDouble(_conteoactual)<0) { 
_ctrlabeldiferencias.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,128,0));
 }else if(Double.parseDouble(_existencia)-Double.parseDouble(_conteoactual)>0) { 
_ctrlabeldiferencias.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,128,0,0));
 };
_inserted = Common.True;
// Only the first matching row is updated; the break stops the loop there.
if (true) break;
 };
 }
};
// No matching row: a new row Map is built from the count code, fields of the product and the
// quantity text, added with a new row panel, and the list scrolls to that last row.
if (_inserted==Common.False) { 
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.Initialize();
_item.Put("",_codigoconteo);
_item.Put("",_renglon.Get(""));
_item.Put("",_renglon.Get(""));
_item.Put("",mostCurrent._ctrconteocantidad.getText());
_item.Put("",_renglon.Get(""));
mostCurrent._ctrconteolistado._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_createitem(BA.ObjectToString(_renglon.Get("")),BA.ObjectToString(_renglon.Get("")),BA.ObjectToNumber(_renglon.Get("")),Double.parseDouble(mostCurrent._ctrconteocantidad.getText()),mostCurrent._ctrconteolistado._asview().getWidth(),Common.DipToCurrent(48))).getObject()),_item.getObject());
mostCurrent._ctrconteolistado._scrolltoitem(mostCurrent._ctrconteolistado._getsize()-1);
 };
return "";
}
}
