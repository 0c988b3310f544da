/*
 * Holds one POST request and its outcome. _initialize binds the job to a BA, a name and a target
 * module. _poststring or _postbytes store the URL and body and hand the job to
 * nphttputils2service._submitjob. The service later calls _complete on the main thread, which
 * stores success, error text and body and schedules JobDone on the target with this job.
 * _initialize must run first, because it creates the ba that the submit uses.
 */
package com.gardarex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One request to the web service. nphttputils2service sends it; when it ends, the JobDone sub of
 * the target module is called with the job, on the main thread.
 */
public class nphttpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first job fills it through loadHtSubs, and later jobs reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.gardarex.nphttpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs _class_globals on every initialize, which resets name, success, error and response;
        // _link, _target and _postdata keep their values.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public byte[] _postdata = null;
public byte[] _response = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_response = null;
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _poststring(String _url,String _text) throws Exception{
_postbytes(_url,_text.getBytes("UTF8"));
return "";
}
public String  _postbytes(String _url,byte[] _data) throws Exception{
_link = _url;
_postdata = _data;
nphttputils2service._submitjob(ba,this);
return "";
}
// Called by the service, on the main thread, when the request has ended
public String  _complete(boolean _ok,String _error,byte[] _data) throws Exception{
_success = _ok;
_errormessage = _error;
_response = _data;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _getstring() throws Exception{
// Decodes the stored body as UTF-8; _release sets that body to null.
return new String(_response,"UTF8");
}
public String  _release() throws Exception{
_response = null;
_postdata = null;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
