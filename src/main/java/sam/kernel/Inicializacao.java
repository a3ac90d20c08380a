/*
 * Start-up helpers. inicializaLog writes a banner, a test line at each log level, the JVM system
 * properties, the system version, the time zone and the locale. inicializaBD opens the database
 * through RootDAO and logs the connection details.
 */
package sam.kernel;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.log4j.Logger;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.ConnectionBroken;

public class Inicializacao {

    private static final Logger log = Logger.getLogger(Inicializacao.class);

    /**
     * Registra no log as informações de inicialização do sistema.
     */
    public void inicializaLog() {
        log.info("\n==========================================================================");
        log.info("* * * * * * SISTEMA INICIALIZADO  * * * * * *  \n");

        // testes
        log.debug("DEBUG activated");
        // Together with the debug line above, one message per level shows which levels the current
        // log configuration lets through.
        log.info("INFO activated");
        log.warn("WARN activated");
        log.error("ERROR activated");
        log.fatal("FATAL activated");
        StringBuffer buffer = new StringBuffer(2048);

        for (Object o : System.getProperties().entrySet()) {
            buffer.append(o).append("\n");
        }
        buffer.append("\n"+"Versões dos Sistemas:\n");
        // The version is the three Versoes numbers joined by dots; for example, prefix 3, mid 1
        // and sulfix 463 give 3.1.463.
        buffer.append("Versão do Sistema: "+Versoes.prefix+"."+Versoes.mid+"."+Versoes.sulfix+"\n");

        log.info("System properties:\n\n" + buffer.toString());


        log.info("Timezone: " + TimeZone.getDefault());
        log.info("Locale: " + Locale.getDefault());
    }

    /**
     * Estabelece a conexão com o banco de dados.
     * @param broken
     * @return conexão bem sucedida
     */
    public boolean inicializaBD(ConnectionBroken broken) {
        // Any failure is rethrown as MultitecRuntimeException, so the method never returns false;
        // the details below are logged only after a successful connection.
        try {
            RootDAO.inicializaBanco(broken);
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao estabelecer conexão com o Banco de Dados", e);
        }

        log.info("URL da conexão com o Banco de Dados " + broken.getJdbc());
        log.info("Usuário do Banco de Dados " + broken.getUsuario());
        log.info("Driver do Banco de Dados " + broken.getDriver());
        return true;
    }

}
