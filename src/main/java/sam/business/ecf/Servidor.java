/*
 * Starts an RMI server: it initializes the Remota singleton with the first argument and exports it
 * on a port the runtime picks. It then creates a registry on the port given by the second argument
 * and binds the stub under "ECF".
 */
package sam.business.ecf;

import java.net.MalformedURLException;
import java.rmi.AlreadyBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class Servidor {

	private Remota remota;
	private Registry registry;

	public void startServer(String[] args) throws RemoteException, AlreadyBoundException,
			MalformedURLException {
		this.remota = Remota.getInstance();

		this.remota.inicializa(args[0]);
		// The cast fails with ClassCastException unless Remota implements ImpressoraFiscal.
		ImpressoraFiscal ecf = (ImpressoraFiscal) UnicastRemoteObject.exportObject(this.remota, 0);

		this.registry = LocateRegistry.createRegistry(Integer.parseInt(args[1]));
		this.registry.bind("ECF", ecf);

		System.out.println("Servidor iniciado");
	}

}
