/*
 * Starts a fiscal printer monitor process. It requires monitor.ini in the working directory and
 * takes three values from it. It then loads sam.properties, creates the system factories and the
 * database connection through IniciaSistema, and hands the three values to Servidor.startServer. A
 * missing ini file or any startup failure shows a dialog or prints a trace, then ends the JVM with
 * status 0.
 */
package sam.business.ecf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import sam.kernel.IniciaSistema;

public class Monitor {

    
    private static Logger log = Logger.getLogger(Monitor.class);
       
    
    private void start() {
        try {
            File file = new File("./monitor.ini");
            
            if(!file.exists()) {
                JOptionPane.showMessageDialog(null, "Arquivo de inicialização monitor.ini não encontrado", "Exemplo ECF Monitor", JOptionPane.ERROR_MESSAGE);
                // The JVM ends here, so no later step runs without the ini file.
                System.exit(0);
            }

            String[] parametrosIniciais = getParametrosIniciais(file);
            // O cupom lê os parâmetros do banco: abre-o pelos passos da partida, com o sam.properties ao lado do monitor.ini.
            Properties config = new Properties();
            try (FileInputStream in = new FileInputStream("./sam.properties")) {
                config.load(in);
            }
            IniciaSistema sistema = new IniciaSistema(config);
            sistema.criaFabricas();
            sistema.conectaBanco();
            Servidor servidor = new Servidor();
            servidor.startServer(parametrosIniciais);
        } catch (Exception e) {
            System.out.println("Erro ao Carregar Monitor");
            e.printStackTrace();
            System.exit(0);
        }
    }
    
    // lê as três primeiras linhas do arquivo, cada uma no formato chave:valor
    private String[] getParametrosIniciais(File file) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));

            String linha1 = reader.readLine();
            // Keeps everything after the first colon, so porta:1099 gives 1099 and a:b:c gives
            // b:c. A line without a colon is kept whole. A missing line makes readLine return
            // null, and the resulting NullPointerException surfaces wrapped in RuntimeException.
            String valor1 = linha1.substring(linha1.indexOf(":") + 1, linha1.length());

            String linha2 = reader.readLine();
            String valor2 = linha2.substring(linha2.indexOf(":") + 1, linha2.length());

            String linha3 = reader.readLine();
            String valor3 = linha3.substring(linha3.indexOf(":") + 1, linha3.length());
            
            return new String[] { valor1, valor2, valor3 };
        } catch(Exception e) {
            throw new RuntimeException("Erro ao carregar parâmetros de inicialização do Exemplo ECF Monitor", e);
        }
    }
    
    
    public static void main(String[] args) {
        try {
            new Monitor().start();
        } catch (Exception e) {
            log.error("Erro ao Iniciar Monitor", e);
            JOptionPane.showMessageDialog(null, "Erro ao executar Exemplo ECF Monitor", "Exemplo ECF Monitor", JOptionPane.ERROR_MESSAGE);
        }
    }
}
