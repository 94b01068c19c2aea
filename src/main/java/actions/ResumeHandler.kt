/*
 * Declares one hook, onResume, that implementers fill in and callers invoke on resume.
 */
package actions

interface ResumeHandler {
    fun onResume()
}
