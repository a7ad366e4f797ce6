/**
 * Declares parameterless open and close calls with no return values.
 */
public interface ControlContext {
	public void open();
	public void close();
}
