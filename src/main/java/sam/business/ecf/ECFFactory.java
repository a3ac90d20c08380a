/*
 * Lazily created singleton that turns a technology string from configuration into an
 * ImpressoraFiscal. Three fixed names give ECFBematech instances with different arguments. A
 * REMOTA-prefixed string gives a stub looked up in an RMI registry. SAT Multitec yields null, and
 * any other value is rejected.
 */
package sam.business.ecf;

import java.rmi.registry.LocateRegistry;

import sam.kernel.exceptions.ValidacaoException;

public class ECFFactory {

    private static ECFFactory instance;

    private ECFFactory() {
    }

    public static ECFFactory getInstance() {
        if (instance == null) {
            instance = new ECFFactory();
        }
        return instance;
    }

    public ImpressoraFiscal getImpressoraFiscal(String tecnologia) throws ValidacaoException {
        // A null setting is reported as a validation error. The name matches below ignore case,
        // and the REMOTA prefix is checked on the upper-cased text.
        if (tecnologia == null) {
            throw new ValidacaoException("Tecnologia para Cupom Fiscal não definida no SPVConfig.xml.");
        } else if (tecnologia.equalsIgnoreCase("Bematech ECF")) {
            return ECFBematech.getInstance(0);
        } else if (tecnologia.equalsIgnoreCase("Plataforma Bematech NFCe")) {
            return ECFBematech.getInstance(1);
        } else if (tecnologia.equalsIgnoreCase("Plataforma Bematech SAT")) {
            return ECFBematech.getInstance(2);
        } else if (tecnologia.toUpperCase().startsWith("REMOTA")) {
            // formato esperado: REMOTA;host;porta
            try {
                // The host is the text between the first and last semicolon, and the port is the
                // text after the last one. So REMOTA;caixa01;1099 looks up the name ECF on
                // caixa01, port 1099. With a single semicolon the host substring would end before
                // it starts, and that error is wrapped in RuntimeException.
                return (ImpressoraFiscal) LocateRegistry.getRegistry(tecnologia.substring(tecnologia.indexOf(";") + 1, tecnologia.lastIndexOf(";")), Integer.parseInt(tecnologia.substring(tecnologia.lastIndexOf(";") + 1, tecnologia.length()))).lookup("ECF");
            } catch (Exception e) {
                throw new RuntimeException("Erro ao obter interface remota (RMI) da Impressora Fiscal.", e);
            }
        } else if (tecnologia.equalsIgnoreCase("SAT Multitec")) {
            // Returns null here rather than an instance, so the caller receives no printer object
            // for this setting.
            return null;
        } else {
            throw new ValidacaoException("Valor do parâmetro Tecnologia para Cupom Fiscal está inválido no SPVConfig.xml.");
        }
    }
}
