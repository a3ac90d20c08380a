/*
 * Builds a fixed three-level menu table for every known system code when the object is
 * constructed, then copies the entries of installed systems into one user's Aa33 menu rows. The
 * constructor runs inserirNivel1, inserirNivel2 and inserirNivel3 in table order. These calls
 * share the niv2 and niv3 counters with carregarMenu, which turns the counters into a key such as
 * AA/01/01/02 and stores the description, task and levels under that key in the static menu map.
 * atribuirMenuPadraoMultitec sorts those keys, numbers the top-level blocks of installed systems
 * and saves one row per entry inside a single transaction. Because the counters carry over between
 * calls, the order of the insert calls defines the menu's shape and numbering.
 */
package sam.business.cas;

import java.text.NumberFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cas.Aa01DAO;
import sam.dao.cas.Aa33DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa33;

/**
 * One instance both fills the shared menu table and writes user menus, so every construction
 * repeats the full table build before atribuirMenuPadraoMultitec can be called. openTransaction
 * comes from ProcessoMultitec.
 */
public class CAS0201BO extends ProcessoMultitec {
    
    /**
     * DAO for the system table. This class calls only findSistemasInstalados on it, and that list
     * decides which menu blocks a user receives.
     */
    private Aa01DAO aa01Dao = RootDAO.factory.getAa01DAO();
    /**
     * DAO for the per-user menu rows. It first clears the user's rows and then saves each
     * generated entry, and both steps run inside the same transaction.
     */
    private Aa33DAO aa33Dao = RootDAO.factory.getAa33DAO();
    /**
     * Starts as null and is set up in the constructor before carregarMenu runs. carregarMenu
     * formats all three numeric parts of every key with it, so building a key before this field is
     * configured would fail on a null reference.
     */
    private NumberFormat format = null;
    /**
     * Collects the system code of every entry that carregarMenu stores. Because it is a set, each
     * code is kept once. After construction it holds the 24 codes that open blocks in the table,
     * from AA through GA. It is per instance, while the menu map itself is static.
     */
    public Set<String> sistemasJaIncluidos = new HashSet<String>();

    
    /**
     * Static table shared by every instance, keyed by strings of the form code/01/level2/level3
     * with named columns. Each constructor call runs carregarMenu again and writes the same keys
     * with the same values. carregarMenu fills the sistema, descr, tarefa, nv2 and nv3 columns for
     * every key it creates.
     */
    public static MultiKeyMap menu = new MultiKeyMap("sistema, descr, tarefa, nv1, nv2, nv3");
    
    /*
     * Atributo para controlar o nivel 2 do sistema.
     */
    int niv2 = 0;
    /*
     * Atributo para controlar o nivel 3 do sistema.
     */
    int niv3 = 0;
    
    /**
     * Configures the key formatter first and only then loads the menu table. carregarMenu formats
     * every key part through this.format, which is still null until the lines below assign and
     * configure it.
     */
    public CAS0201BO() {
        super();
        /*
         * Formatador para o numero das tarefas.
         */
        this.format = NumberFormat.getIntegerInstance();
        // A minimum of two digits pads single-digit levels, turning 0 into 00 and 4 into 04. For
        // two-digit values this makes keys sort as text in numeric order, for example 02, 04, 10
        // instead of 10, 2, 4. The write loop depends on that ordering to keep parents ahead of
        // their children.
        this.format.setMinimumIntegerDigits(2);
        // Grouping is turned off so that no locale-dependent separator can ever appear inside a
        // key component. The keys stay plain digit strings joined by slashes.
        this.format.setGroupingUsed(false);
        
        /*
         * Chama o metodo para montar o menu padrao do SAM.
         */
        this.carregarMenu();
    }
    
    /**
     * Replaces a user's generated menu with the default one. It validates the user, opens and
     * begins a transaction, and deletes the user's current rows through deleteByUserMenosExe. It
     * then walks the static menu in sorted key order and saves an Aa33 row for each entry whose
     * system code is installed. Commit happens only after every save succeeds. Any exception
     * triggers a rollback and is rethrown, and the session is closed on every path.
     */
    public void atribuirMenuPadraoMultitec(final Aa30 usuario) throws ThreadCanceladaException, Exception, ValidacaoException {
        
        // Declared outside the try so that both catch and finally can reach it. It is still null
        // if validation fails before openTransaction, and in that case rollback and closeSession
        // receive null.
        Transaction transaction = null;
        
        try {
            
            // Checked before any transaction exists, so a missing user raises ValidacaoException
            // without the delete or any save being issued. The catch block still runs and calls
            // rollback with the null transaction before rethrowing.
            if (usuario == null) {
                throw new ValidacaoException("O usuário não foi informado.");
            }
            
            // The transaction must be open and begun before deleteByUserMenosExe and the saves.
            // That way the removal of old rows and the insertion of new ones form one unit of work
            // that a single commit or rollback settles.
            transaction = super.openTransaction();
            transaction.beginTransaction();
            
            /*
             * Exclui os menus do usuario, exceto os de menu exe.
             */
            this.aa33Dao.deleteByUserMenosExe(usuario.getAa30id());
            
            /*
             * Pega uma lista de sistemas instalados.
             */
            final List listaSistemas = this.aa01Dao.findSistemasInstalados();
            
            /*
             * Controla a criação de niveis.
             */
            int menu1 = 0;
            
            /*
             * Coloca as tarefas em ordem.
             */
            final TreeSet chaves = new TreeSet<>();
            // The map's keys are copied into a TreeSet so they come out in natural String order.
            // With the fixed code/01/nn/nn layout, each system's level-1 key XX/01/00/00 comes
            // first, followed by its level-2 and level-3 keys. For example: AA/01/00/00,
            // AA/01/01/00, AA/01/01/02, AA/01/01/04, AA/01/02/00, then AB/01/00/00.
            chaves.addAll(menu.keySet());
            
            // Each key is visited once. menu1 carries over from one iteration to the next, which
            // is how every level-2 and level-3 entry picks up the block number of the level-1
            // entry sorted just before it.
            for (final Object chave : chaves) {
                
                // The first two characters of a key are its system code, for example BA from
                // BA/01/03/00. The entry is kept only if the installed list contains an equal
                // value. Since contains compares with equals, the list must hold the codes as
                // two-character Strings for any block to match. If no code matches, nothing is
                // saved after the delete, yet the transaction still commits.
                if (listaSistemas.contains(chave.toString().substring(0, 2))) {
                    
                    // Only a level-1 entry has both nv2 and nv3 at 0, so menu1 rises once per
                    // installed block. Skipped systems are not counted, so the numbering has no
                    // gaps. With only AA and BA installed, AA rows get menu1 1 and BA rows get 2.
                    // With all 24 codes installed, BA rows would get 4.
                    if (this.menu.getValorInteger(chave, "nv2").intValue() == 0 && this.menu.getValorInteger(chave, "nv3").intValue() == 0) {
                        menu1++;
                    }
                    
                    // A fresh Aa33 is built for every matching key; nothing from the user's
                    // earlier rows is loaded or reused. The user set here is the same object for
                    // every row saved in this call.
                    final Aa33 menuEntry = new Aa33();
                    menuEntry.setAa30(usuario);
                    // Descriptions longer than 50 characters are cut to their first 50, and
                    // shorter ones are kept whole. The value is read from the map twice: once for
                    // the length test and once for the result. Every table call passes a non-null
                    // description, so the length call always has text to measure.
                    menuEntry.setAa33descr(this.menu.getValorString(chave, "descr").length() <= 50 ? this.menu.getValorString(chave,
                            "descr") : this.menu.getValorString(chave, "descr").substring(0, 50));
                    // Level-1 entries and headings were stored with a null task, so their rows get
                    // a null tarefa. Only entries that open a screen carry a dotted task name.
                    menuEntry.setAa33tarefa(this.menu.getValorString(chave, "tarefa"));
                    // menu1 is the running block number worked out above, not a value taken from
                    // the map. The same entry can therefore get a different menu1 whenever the set
                    // of installed systems changes.
                    menuEntry.setAa33menu1(menu1);
                    // nv2 is the entry's position among the level-2 entries of its block: 0 for
                    // the level-1 entry and counted from 1 by inserirNivel2. For example, AB's
                    // Fiscal heading and all of its children carry 3.
                    menuEntry.setAa33menu2(this.menu.getValorInteger(chave, "nv2"));
                    // nv3 is 0 for level-1 and level-2 entries and an even number for level-3
                    // entries. The first child of a heading has 2, the next 4, then 6, because
                    // inserirNivel3 and carregarMenu each add one to niv3.
                    menuEntry.setAa33menu3(this.menu.getValorInteger(chave, "nv3"));
                    
                    // Each row is saved as soon as it is built, inside the open transaction. A
                    // failure on any entry therefore rolls back the delete together with every
                    // earlier save from this call.
                    this.aa33Dao.saveOrUpdate(menuEntry);
                }
            }
            
            // Reached only after the loop finished without an exception, so the delete and all the
            // saves are committed together.
            RootDAO.commit(transaction);
        } catch (final Exception e) {
            // Rolls back the delete and every save, so a failure part way through does not leave
            // the user with a partial menu. This also runs for a ValidacaoException thrown before
            // any transaction existed, when transaction is still null.
            RootDAO.rollback(transaction);
            // The caught exception is rethrown unchanged after the rollback, so callers see the
            // same ValidacaoException or DAO failure that was raised.
            throw e;
        } finally {
            // Runs after a commit and also after a rollback with rethrow, so the session is
            // released on success and failure alike.
            RootDAO.closeSession(transaction);
        }
    }
    
    /**
     * Builds the whole default tree as a flat list of calls. Each inserirNivel1 opens a system
     * block and resets both counters, each inserirNivel2 adds a level-2 entry and restarts level
     * 3, and each inserirNivel3 adds a child under the last level-2 entry. The counters are
     * instance fields, so moving one call shifts its entry and renumbers the siblings that follow.
     * Every level-1 entry, and every level-2 entry followed by inserirNivel3 calls, is given a
     * null task.
     */
    private void carregarMenu() {
        
        /*
         * Menu Padrao
         * Sistema / Descrição / Tarefa /
         */
        this.inserirNivel1("AA", "Cadastros Gerais e Administração do SAM", null);
        // The AA level-1 entry was just stored as AA/01/00/00, and carregarMenu left niv3 at 1.
        // This call raises niv2 to 1, resets niv3 and stores AA/01/01/00. AA has six headings,
        // numbered 1 to 6. With every code installed, each AA row gets menu1 1.
        this.inserirNivel2("AA", "Geral", null);
        // First child of Geral: niv3 goes from 1 to 2, so the key is AA/01/01/02. carregarMenu
        // then leaves niv3 at 3, and the next call stores AA/01/01/04. The five Geral children end
        // at AA/01/01/10.
        this.inserirNivel3("AA", "Licença de Uso", "sam.cliente.swing.tarefas.cas.CAS0101");
        this.inserirNivel3("AA", "Login de Usuário", "sam.cliente.swing.tarefas.cas.CAS0150");
        this.inserirNivel3("AA", "Ativar Nova Empresa", "sam.cliente.swing.tarefas.cas.CAS0151");
        this.inserirNivel3("AA", "Conectar a Novo Banco de Dados", "sam.cliente.swing.tarefas.cas.CAS0152");
        this.inserirNivel3("AA", "Trocar Minha Senha", "sam.cliente.swing.tarefas.cas.CAS0153");
        // niv2 becomes 2 and niv3 restarts, giving AA/01/02/00. Its seventeen children run from
        // AA/01/02/02 to AA/01/02/34. As text, AA/01/02/00 sorts after AA/01/01/10, so Geral's
        // children stay ahead of this heading.
        this.inserirNivel2("AA", "Cadastros", null);
        this.inserirNivel3("AA", "Estados/Municipios", "sam.cliente.swing.tarefas.cas.CAS0401");
        this.inserirNivel3("AA", "Países", "sam.cliente.swing.tarefas.cas.CAS0402");
        this.inserirNivel3("AA", "CEP", "sam.cliente.swing.tarefas.cas.CAS0403");
        this.inserirNivel3("AA", "Bancos por CEP", "sam.cliente.swing.tarefas.cas.CAS0404");
        this.inserirNivel3("AA", "Regiões", "sam.cliente.swing.tarefas.cas.CAS0405");
        this.inserirNivel3("AA", "Empresas", "sam.cliente.swing.tarefas.cas.CAS0406");
        this.inserirNivel3("AA", "Moedas Estrangeiras", "sam.cliente.swing.tarefas.cas.CAS0701");
        this.inserirNivel3("AA", "Especificações", "sam.cliente.swing.tarefas.cas.CAS0303");
        this.inserirNivel3("AA", "Amostragem para Qualidade", "sam.cliente.swing.tarefas.cas.CAS0605");
        this.inserirNivel3("AA", "Veículos", "sam.cliente.swing.tarefas.cas.CAS1001");
        this.inserirNivel3("AA", "Agrupamento de Empresas", "sam.cliente.swing.tarefas.cas.CAS1010");
        this.inserirNivel3("AA", "Raça/cor", "sam.cliente.swing.tarefas.cas.CAS0801");
        this.inserirNivel3("AA", "Categoria", "sam.cliente.swing.tarefas.cas.CAS0802");
        this.inserirNivel3("AA", "Tipo de Admissão", "sam.cliente.swing.tarefas.cas.CAS0803");
        this.inserirNivel3("AA", "Estado Civil", "sam.cliente.swing.tarefas.cas.CAS0804");
        this.inserirNivel3("AA", "Grau de Instrução", "sam.cliente.swing.tarefas.cas.CAS0805");
        this.inserirNivel3("AA", "Cadastros Diversos", "sam.cliente.swing.tarefas.cas.CAS0190");
        // Heading 3 of AA, key AA/01/03/00. Its ten children reach AA/01/03/20.
        this.inserirNivel2("AA", "Usuários", null);
        // Same description as its heading, but stored under a different key, AA/01/03/02, so both
        // entries exist and both become rows.
        this.inserirNivel3("AA", "Usuários", "sam.cliente.swing.tarefas.cas.CAS0201");
        this.inserirNivel3("AA", "Donos dos Registros", "sam.cliente.swing.tarefas.cas.CAS0203");
        this.inserirNivel3("AA", "Tarefas por Usuário", "sam.cliente.swing.tarefas.cas.CAS0204");
        this.inserirNivel3("AA", "Empresas Acessíveis", "sam.cliente.swing.tarefas.cas.CAS0205");
        this.inserirNivel3("AA", "Monitoramento Log", "sam.cliente.swing.tarefas.cas.CAS0206");
        this.inserirNivel3("AA", "Manutenção de Permissões à Usuários", "sam.cliente.swing.tarefas.cas.CAS0207");
        this.inserirNivel3("AA", "E-mail", "sam.cliente.swing.tarefas.cas.CAS0210");
        this.inserirNivel3("AA", "Agenda", "sam.cliente.swing.tarefas.cas.CAS0211");
        this.inserirNivel3("AA", "Painel", "sam.cliente.swing.tarefas.cas.CAS0212");
        this.inserirNivel3("AA", "Gerenciador de Configuração de Telas", "sam.cliente.swing.tarefas.cas.CAS0202");
        // Heading 4, AA/01/04/00, with six children at level-3 values 02 to 12.
        this.inserirNivel2("AA", "Dicionário de Dados", null);
        this.inserirNivel3("AA", "Áreas de Negócio", "sam.cliente.swing.tarefas.samdic.SamDic01");
        this.inserirNivel3("AA", "Sistemas", "sam.cliente.swing.tarefas.samdic.SamDic02");
        this.inserirNivel3("AA", "Tabelas", "sam.cliente.swing.tarefas.samdic.SamDic03");
        this.inserirNivel3("AA", "Índices", "sam.cliente.swing.tarefas.samdic.SamDic04");
        this.inserirNivel3("AA", "Manutenção no Banco de Dados", "sam.cliente.swing.tarefas.samdic.SamDic05");
        this.inserirNivel3("AA", "Tarefas", "sam.cliente.swing.tarefas.samdic.SamDic06");
        // Heading 5, AA/01/05/00, with three children at 02, 04 and 06.
        this.inserirNivel2("AA", "Listagens", null);
        this.inserirNivel3("AA", "Listagem Personalizada em Arquivo", "sam.cliente.swing.tarefas.cas.CAS0301");
        this.inserirNivel3("AA", "Executar Listagens Personalizadas", "sam.cliente.swing.tarefas.cas.CAS0302");
        this.inserirNivel3("AA", "Listagens Customizadas", "sam.cliente.swing.tarefas.cas.CAS0310");
        // Heading 6 closes the AA block with two children, so the last AA key is AA/01/06/04. The
        // next inserirNivel1 resets the counters, and AB therefore starts again from zero.
        this.inserirNivel2("AA", "eSocial", null);
        this.inserirNivel3("AA", "Eventos Iniciais do eSocial", "sam.cliente.swing.tarefas.cas.CAS2000");
        this.inserirNivel3("AA", "eSocial", "sam.cliente.swing.tarefas.cas.CAS2001");
        
        // inserirNivel1 sets niv2 and niv3 back to 0, so AB starts at AB/01/00/00 no matter where
        // AA ended. With every code installed these rows get menu1 2. AB holds nine level-2
        // entries.
        this.inserirNivel1("AB", "Cadastros por Empresas", null);
        // A level-2 entry that has its own task and no children. Its key is AB/01/01/00, and its
        // row gets nv3 0 with a non-null tarefa.
        this.inserirNivel2("AB", "Copiar Cadastros", "sam.cliente.swing.tarefas.cgs.CGS9001");
        // niv2 still moves to 2 even though the previous level-2 entry had no children, so Geral
        // is AB/01/02/00. Its eleven children run from 02 to 22.
        this.inserirNivel2("AB", "Geral", null);
        this.inserirNivel3("AB", "Parâmetros Gerais do SAM", "sam.cliente.swing.tarefas.cgs.CGS0101");
        this.inserirNivel3("AB", "Cadastros Diversos", "sam.cliente.swing.tarefas.cgs.CGS0102");
        this.inserirNivel3("AB", "Portadores Financeiros", "sam.cliente.swing.tarefas.cgs.CGS0103");
        this.inserirNivel3("AB", "Fórmulas", "sam.cliente.swing.tarefas.cgs.CGS0104");
        this.inserirNivel3("AB", "Script de Consistência de Documentos", "sam.cliente.swing.tarefas.cgs.CGS0105");
        this.inserirNivel3("AB", "Critérios de Seleção", "sam.cliente.swing.tarefas.cgs.CGS0106");
        this.inserirNivel3("AB", "IDM por Tarefa", "sam.cliente.swing.tarefas.cgs.CGS0107");
        this.inserirNivel3("AB", "Dados Auxiliares para Scripts", "sam.cliente.swing.tarefas.cgs.CGS0108");
        this.inserirNivel3("AB", "Repositório de Dados - Cadastro", "sam.cliente.swing.tarefas.cgs.CGS0120");
        this.inserirNivel3("AB", "Repositório de Dados - Lançamentos", "sam.cliente.swing.tarefas.cgs.CGS0121");
        this.inserirNivel3("AB", "Configurações do MultiNFe", "sam.cliente.swing.tarefas.cgs.CGS0122");
        // Heading 3, AB/01/03/00. Its twelve children are numbered in call order, not by task
        // name: CGS0610 is second at AB/01/03/04 and CGS0202 is third at AB/01/03/06.
        this.inserirNivel2("AB", "Fiscal", null);
        this.inserirNivel3("AB", "NCM", "sam.cliente.swing.tarefas.cgs.CGS0201");
        this.inserirNivel3("AB", "Atividades Sujeitas à Contribuição Previdenciária", "sam.cliente.swing.tarefas.cgs.CGS0610");
        this.inserirNivel3("AB", "Sub-Itens Fiscais", "sam.cliente.swing.tarefas.cgs.CGS0202");
        this.inserirNivel3("AB", "Alinhamento de Valores", "sam.cliente.swing.tarefas.cgs.CGS0203");
        this.inserirNivel3("AB", "Parâmetros para o Sped", "sam.cliente.swing.tarefas.cgs.CGS0211");
        this.inserirNivel3("AB", "CFOP", "sam.cliente.swing.tarefas.cgs.CGS0204");
        this.inserirNivel3("AB", "Tipos de Documentos", "sam.cliente.swing.tarefas.cgs.CGS0206");
        this.inserirNivel3("AB", "Detalhamento da Situação do Documento", "sam.cliente.swing.tarefas.cgs.CGS0205");
        this.inserirNivel3("AB", "Parâmetros para o Sintegra", "sam.cliente.swing.tarefas.cgs.CGS0207");
        this.inserirNivel3("AB", "Parâmetros Contábeis para Cálculo de Documentos", "sam.cliente.swing.tarefas.cgs.CGS0209");
        this.inserirNivel3("AB", "Parâmetros Fiscais para Cálculo de Documentos", "sam.cliente.swing.tarefas.cgs.CGS0210");
        this.inserirNivel3("AB", "Parâmetros para Cálculo de Documentos", "sam.cliente.swing.tarefas.cgs.CGS0208");
        // Heading 4, AB/01/04/00, with six children numbered 02 to 12.
        this.inserirNivel2("AB", "Contábil", null);
        this.inserirNivel3("AB", "Centros de Custo", "sam.cliente.swing.tarefas.cgs.CGS0301");
        this.inserirNivel3("AB", "Plano de Contas", "sam.cliente.swing.tarefas.cgs.CGS0302");
        this.inserirNivel3("AB", "Rateio por Centros de Custo", "sam.cliente.swing.tarefas.cgs.CGS0303");
        this.inserirNivel3("AB", "Históricos Padrão", "sam.cliente.swing.tarefas.cgs.CGS0305");
        this.inserirNivel3("AB", "Lançamentos Contábeis Padrão", "sam.cliente.swing.tarefas.cgs.CGS0306");
        this.inserirNivel3("AB", "Bens Patrimoniais", "sam.cliente.swing.tarefas.cgs.CGS0307");
        // Heading 5, AB/01/05/00, with nine children ending at AB/01/05/18.
        this.inserirNivel2("AB", "Comercial", null);
        this.inserirNivel3("AB", "Entidades", "sam.cliente.swing.tarefas.cas.CAS0601");
        // Shares the description Entidades with the line above. The keys differ (AB/01/05/02 and
        // AB/01/05/04), so both are kept in the map and both are saved as rows.
        this.inserirNivel3("AB", "Entidades", "sam.cliente.swing.tarefas.cgs.CGS0612");
        this.inserirNivel3("AB", "Atualizar Representantes em Clientes", "sam.cliente.swing.tarefas.cgs.CGS0601");
        this.inserirNivel3("AB", "Condições de Pagamento", "sam.cliente.swing.tarefas.cgs.CGS0410");
        this.inserirNivel3("AB", "Taxa Variável", "sam.cliente.swing.tarefas.cgs.CGS0411");
        this.inserirNivel3("AB", "Grupos de Unidade de Negócio", "sam.cliente.swing.tarefas.cgs.CGS0408");
        this.inserirNivel3("AB", "Unidades de Negócio", "sam.cliente.swing.tarefas.cgs.CGS0409");
        this.inserirNivel3("AB", "Elementos de Unidades de Negócio", "sam.cliente.swing.tarefas.cgs.CGS0407");
        this.inserirNivel3("AB", "Tabelas de Preço", "sam.cliente.swing.tarefas.cgs.CGS0701");
        // Heading 6, AB/01/06/00, with eight children numbered 02 to 16.
        this.inserirNivel2("AB", "Financeiro", null);
        this.inserirNivel3("AB", "Naturezas", "sam.cliente.swing.tarefas.cgs.CGS0501");
        this.inserirNivel3("AB", "Agrupamentos de Naturezas", "sam.cliente.swing.tarefas.cgs.CGS0502");
        this.inserirNivel3("AB", "Rateio por C. de Custo e Naturezas", "sam.cliente.swing.tarefas.cgs.CGS0504");
        this.inserirNivel3("AB", "Códigos de Lançamentos Financeiros", "sam.cliente.swing.tarefas.cgs.CGS0509");
        this.inserirNivel3("AB", "Bancos", "sam.cliente.swing.tarefas.cgs.CGS0505");
        this.inserirNivel3("AB", "Formas de Pagamento", "sam.cliente.swing.tarefas.cgs.CGS0507");
        this.inserirNivel3("AB", "Registro de Vales", "sam.cliente.swing.tarefas.cgs.CGS0508");
        this.inserirNivel3("AB", "Operadoras de Cartão", "sam.cliente.swing.tarefas.cgs.CGS0510");
        // Heading 7, AB/01/07/00, with ten children.
        this.inserirNivel2("AB", "Materiais", null);
        this.inserirNivel3("AB", "Itens", "sam.cliente.swing.tarefas.cgs.CGS0602");
        // Second Itens entry, at AB/01/07/04. As with Entidades, equal descriptions never collide,
        // because the key is built from positions and not from text.
        this.inserirNivel3("AB", "Itens", "sam.cliente.swing.tarefas.cgs.CGS0613");
        this.inserirNivel3("AB", "Códigos de Movimentação de Itens", "sam.cliente.swing.tarefas.cgs.CGS0609");
        this.inserirNivel3("AB", "Tabela para Replicação de Itens", "sam.cliente.swing.tarefas.cgs.CGS0603");
        this.inserirNivel3("AB", "Agrupamentos de Itens (Kit)", "sam.cliente.swing.tarefas.cgs.CGS0604");
        this.inserirNivel3("AB", "Status de Itens", "sam.cliente.swing.tarefas.cgs.CGS0605");
        this.inserirNivel3("AB", "Manutenção do Preço Livre de Itens", "sam.cliente.swing.tarefas.cgs.CGS0606");
        this.inserirNivel3("AB", "Manutenção dos Níveis de Estoque", "sam.cliente.swing.tarefas.cgs.CGS0607");
        this.inserirNivel3("AB", "Manutenção de Itens", "sam.cliente.swing.tarefas.cgs.CGS0614");
        this.inserirNivel3("AB", "Configurador de B2B", "sam.cliente.swing.tarefas.cgs.CGS0608");
        // Heading 8, AB/01/08/00, with thirteen children reaching AB/01/08/26.
        this.inserirNivel2("AB", "Produção", null);
        this.inserirNivel3("AB", "Jornadas de Trabalho", "sam.cliente.swing.tarefas.cgs.CGS1001");
        this.inserirNivel3("AB", "Atividades Operacionais", "sam.cliente.swing.tarefas.cgs.CGS1002");
        this.inserirNivel3("AB", "Recursos Produtivos", "sam.cliente.swing.tarefas.cgs.CGS1003");
        this.inserirNivel3("AB", "Processos Produtivos", "sam.cliente.swing.tarefas.cgs.CGS1004");
        this.inserirNivel3("AB", "Classificação do Tempo", "sam.cliente.swing.tarefas.cgs.CGS1005");
        this.inserirNivel3("AB", "Composição de Produtos", "sam.cliente.swing.tarefas.cgs.CGS1010");
        this.inserirNivel3("AB", "Ficha de Engenharia de Produtos", "sam.cliente.swing.tarefas.cgs.CGS1011");
        this.inserirNivel3("AB", "Ficha de Custo de Produtos", "sam.cliente.swing.tarefas.cgs.CGS1012");
        this.inserirNivel3("AB", "Lista 'Onde Usa' Componentes", "sam.cliente.swing.tarefas.cgs.CGS1013");
        this.inserirNivel3("AB", "Mark-Up", "sam.cliente.swing.tarefas.cgs.CGS1014");
        this.inserirNivel3("AB", "Análise de Custo", "sam.cliente.swing.tarefas.cgs.CGS1015");
        this.inserirNivel3("AB", "Atualiza Preços a Partir da Composição", "sam.cliente.swing.tarefas.cgs.CGS1016");
        this.inserirNivel3("AB", "Manipulação de Preços e Valores", "sam.cliente.swing.tarefas.cgs.CGS1017");
        // Heading 9, the last in AB, with nineteen children. Its final key is AB/01/09/38.
        this.inserirNivel2("AB", "Pessoal", null);
        this.inserirNivel3("AB", "Tabela de Imposto de Renda", "sam.cliente.swing.tarefas.cgs.CGS5001");
        this.inserirNivel3("AB", "Tabela de INSS", "sam.cliente.swing.tarefas.cgs.CGS5002");
        this.inserirNivel3("AB", "Códigos de Agrupamento de Eventos - CAE", "sam.cliente.swing.tarefas.cgs.CGS5003");
        this.inserirNivel3("AB", "Eventos", "sam.cliente.swing.tarefas.cgs.CGS5004");
        this.inserirNivel3("AB", "Causas de Rescisão", "sam.cliente.swing.tarefas.cgs.CGS5005");
        this.inserirNivel3("AB", "Motivos de Afastamento", "sam.cliente.swing.tarefas.cgs.CGS5006");
        this.inserirNivel3("AB", "Sindicatos", "sam.cliente.swing.tarefas.cgs.CGS5007");
        this.inserirNivel3("AB", "Tempo de Serviço", "sam.cliente.swing.tarefas.cgs.CGS5008");
        this.inserirNivel3("AB", "Cargos e Salários", "sam.cliente.swing.tarefas.cgs.CGS5009");
        this.inserirNivel3("AB", "Coletores", "sam.cliente.swing.tarefas.cgs.CGS5010");
        this.inserirNivel3("AB", "Roteiro de Cálculo", "sam.cliente.swing.tarefas.cgs.CGS5011");
        this.inserirNivel3("AB", "Manutenção de Dados dos trabalhadores", "sam.cliente.swing.tarefas.cgs.CGS5012");
        this.inserirNivel3("AB", "Tabela de Divisão de Horas Extras", "sam.cliente.swing.tarefas.cgs.CGS5020");
        this.inserirNivel3("AB", "Tabela de Horários", "sam.cliente.swing.tarefas.cgs.CGS5021");
        this.inserirNivel3("AB", "Horário Contratual", "sam.cliente.swing.tarefas.cgs.CGS5022");
        this.inserirNivel3("AB", "Lotações", "sam.cliente.swing.tarefas.cgs.CGS5030");
        this.inserirNivel3("AB", "Ambientes de Trabalho", "sam.cliente.swing.tarefas.cgs.CGS5031");
        this.inserirNivel3("AB", "Trabalhadores", "sam.cliente.swing.tarefas.cgs.CGS4001");
        this.inserirNivel3("AB", "Formatar Código dos Trabalhadores", "sam.cliente.swing.tarefas.cgs.CGS4002");

        // The smallest block: one level-1 entry and two level-2 entries with tasks, keyed
        // AC/01/00/00, AC/01/01/00 and AC/01/02/00. With every code installed, its three rows get
        // menu1 3.
        this.inserirNivel1("AC", "Cubo de Decisão", null);
        this.inserirNivel2("AC", "Visualizador de Cubo de Decisão", "sam.cliente.swing.tarefas.scd.SCD0101");
        this.inserirNivel2("AC", "Gerador de Cubo de Decisão", "sam.cliente.swing.tarefas.scd.SCD0102");
        
        // BA has fifteen level-2 entries. Five are headings with children; the rest open a task
        // directly. With every code installed, its rows get menu1 4.
        this.inserirNivel1("BA", "Planejamento da Produção", null);
        this.inserirNivel2("BA", "Plano de Produção", null);
        // Shares its heading's description but sits one level lower at BA/01/01/02, so the saved
        // menu holds both the heading row and this task row.
        this.inserirNivel3("BA", "Plano de Produção", "sam.cliente.swing.tarefas.spp.SPP0101");
        this.inserirNivel3("BA", "Eliminar Planos de Produção Concluídos", "sam.cliente.swing.tarefas.spp.SPP0102");
        this.inserirNivel3("BA", "Listar Planos de Produção", "sam.cliente.swing.tarefas.spp.SPP0120");
        this.inserirNivel3("BA", "Processar Produção a Partir do Plano", "sam.cliente.swing.tarefas.spp.SPP0103");
        this.inserirNivel3("BA", "Concluir Planos de Produção com Saldos a Destinar", "sam.cliente.swing.tarefas.spp.SPP0104");
        // Heading 2, BA/01/02/00, with ten children numbered 02 to 20.
        this.inserirNivel2("BA", "Documentos de Produção", null);
        this.inserirNivel3("BA", "Documentos de Produção", "sam.cliente.swing.tarefas.spp.SPP0201");
        this.inserirNivel3("BA", "Eliminar Documento Destinado a Produção Concluídos", "sam.cliente.swing.tarefas.spp.SPP0202");
        this.inserirNivel3("BA", "Impressão de Documento de Produção - IDM", "sam.cliente.swing.tarefas.spp.SPP0203");
        this.inserirNivel3("BA", "Desaprovar Documentos de Produção", "sam.cliente.swing.tarefas.spp.SPP0204");
        this.inserirNivel3("BA", "Ajuste das Qtdes Fixas no Doc. de Produção", "sam.cliente.swing.tarefas.spp.SPP0205");
        this.inserirNivel3("BA", "Listar Documentos de Produção - Dados Gerais", "sam.cliente.swing.tarefas.spp.SPP0220");
        this.inserirNivel3("BA", "Listar Documentos de Produção - Custos", "sam.cliente.swing.tarefas.spp.SPP0221");
        this.inserirNivel3("BA", "Listar a Produção Efetuada por Data", "sam.cliente.swing.tarefas.spp.SPP0222");
        this.inserirNivel3("BA", "Listar a Análise Quantitativa", "sam.cliente.swing.tarefas.spp.SPP0223");
        this.inserirNivel3("BA", "Listar a Análise de Custo", "sam.cliente.swing.tarefas.spp.SPP0224");
        // Heading 3, BA/01/03/00, with nine children ending at BA/01/03/18.
        this.inserirNivel2("BA", "Sub-Documentos", null);
        this.inserirNivel3("BA", "Criar Sub-Documentos", "sam.cliente.swing.tarefas.spp.SPP0301");
        this.inserirNivel3("BA", "Consultar Sub-Documentos", "sam.cliente.swing.tarefas.spp.SPP0302");
        this.inserirNivel3("BA", "Eliminar Batch Criado", "sam.cliente.swing.tarefas.spp.SPP0303");
        this.inserirNivel3("BA", "Eliminar Batch Encerrado", "sam.cliente.swing.tarefas.spp.SPP0304");
        this.inserirNivel3("BA", "Encerrar Sub-Documento do Batch", "sam.cliente.swing.tarefas.spp.SPP0305");
        this.inserirNivel3("BA", "Impressão de Sub-Documento de Produção - IDM", "sam.cliente.swing.tarefas.spp.SPP0320");
        this.inserirNivel3("BA", "Listar Fichas de Apontamento", "sam.cliente.swing.tarefas.spp.SPP0321");
        this.inserirNivel3("BA", "Listar a Análise dos Apontamentos", "sam.cliente.swing.tarefas.spp.SPP0322");
        this.inserirNivel3("BA", "Documentos/Pedidos na Produção", "sam.cliente.swing.tarefas.spp.SPP0325");
        // A level-2 entry with a task, placed between two headings, at BA/01/04/00. The next
        // heading still becomes 5, because niv2 counts every inserirNivel2 call.
        this.inserirNivel2("BA", "Cálculo das Necessidades (MRP)", "sam.cliente.swing.tarefas.spp.SPP0401");
        // Heading 5, BA/01/05/00, with five children numbered 02 to 10.
        this.inserirNivel2("BA", "Cálculo das Capacidades (CRP)", null);
        this.inserirNivel3("BA", "Cálculo das Capacidades (CRP)", "sam.cliente.swing.tarefas.spp.SPP0501");
        this.inserirNivel3("BA", "Cancelar Cálculo das Capacidades", "sam.cliente.swing.tarefas.spp.SPP0502");
        this.inserirNivel3("BA", "Consultar Cálculo das Capacidades", "sam.cliente.swing.tarefas.spp.SPP0503");
        this.inserirNivel3("BA", "Liberar Recursos Alocados no Cálc. das Capacidades", "sam.cliente.swing.tarefas.spp.SPP0504");
        this.inserirNivel3("BA", "Cálculo das Capacidades", "sam.cliente.swing.tarefas.spp.SPP0510");
        // Four consecutive level-2 entries with tasks take niv2 values 6 to 9. Each call restarts
        // niv3, so none of them receives children from the heading before it.
        this.inserirNivel2("BA", "Reservar Estoque / Iniciar Produção", "sam.cliente.swing.tarefas.spp.SPP0601");
        this.inserirNivel2("BA", "Iniciar a Produção Manual", "sam.cliente.swing.tarefas.spp.SPP0602");
        this.inserirNivel2("BA", "Autorização para Iniciar Produção", "sam.cliente.swing.tarefas.spp.SPP0610");
        this.inserirNivel2("BA", "Autorização para Concluir Produção", "sam.cliente.swing.tarefas.spp.SPP0615");
        // Heading 10, BA/01/10/00, with eight children ending at BA/01/10/16.
        this.inserirNivel2("BA", "Manutenção da Produção", null);
        this.inserirNivel3("BA", "Requisitar Itens", "sam.cliente.swing.tarefas.spp.SPP0701");
        this.inserirNivel3("BA", "Devolver/Refugar Itens", "sam.cliente.swing.tarefas.spp.SPP0702");
        this.inserirNivel3("BA", "Manipular Reservas", "sam.cliente.swing.tarefas.spp.SPP0703");
        this.inserirNivel3("BA", "Listar Itens Reservados", "sam.cliente.swing.tarefas.spp.SPP0704");
        this.inserirNivel3("BA", "Cancelar Produção", "sam.cliente.swing.tarefas.spp.SPP0705");
        this.inserirNivel3("BA", "Apontar Produção", "sam.cliente.swing.tarefas.spp.SPP0706");
        this.inserirNivel3("BA", "View de Produção", "sam.cliente.swing.tarefas.spp.SPP0707");
        this.inserirNivel3("BA", "Input de Apontamento", "sam.cliente.swing.tarefas.spp.SPP0708");
        // Five more level-2 entries fill niv2 values 11 to 15, so the last BA key is BA/01/15/00.
        // The padded 10 to 15 sort after 09 as text.
        this.inserirNivel2("BA", "Ajuste de Sub-Documento", "sam.cliente.swing.tarefas.spp.SPP0709");
        this.inserirNivel2("BA", "Concluir Produção", "sam.cliente.swing.tarefas.spp.SPP0710");
        this.inserirNivel2("BA", "Concluir Produção Múltipla", "sam.cliente.swing.tarefas.spp.SPP0711");
        this.inserirNivel2("BA", "Concluir Produção Simplificada", "sam.cliente.swing.tarefas.spp.SPP0712");
        this.inserirNivel2("BA", "Cancelar Produção após Conclusão", "sam.cliente.swing.tarefas.spp.SPP0715");
        
        // BB has eleven level-2 entries with tasks and no level 3, keyed BB/01/01/00 to
        // BB/01/11/00. With every code installed, its rows get menu1 5.
        this.inserirNivel1("BB", "Controle de Qualidade", null);
        this.inserirNivel2("BB", "Ficha de Inspeção", "sam.cliente.swing.tarefas.scq.SCQ1001");
        this.inserirNivel2("BB", "Lançamento", "sam.cliente.swing.tarefas.scq.SCQ1002");
        this.inserirNivel2("BB", "Aprovação", "sam.cliente.swing.tarefas.scq.SCQ1003");
        this.inserirNivel2("BB", "Encerramento", "sam.cliente.swing.tarefas.scq.SCQ1004");
        // Keys follow call order, so this SCQ1501 entry is fifth (BB/01/05/00) and comes ahead of
        // SCQ2001 and SCQ1005. Reordering these lines reorders the saved menu.
        this.inserirNivel2("BB", "Consulta", "sam.cliente.swing.tarefas.scq.SCQ1501");
        this.inserirNivel2("BB", "Eliminação", "sam.cliente.swing.tarefas.scq.SCQ2001");
        this.inserirNivel2("BB", "Desaprovação", "sam.cliente.swing.tarefas.scq.SCQ1005");
        this.inserirNivel2("BB", "Refazer Direcionamentos", "sam.cliente.swing.tarefas.scq.SCQ1006");
        this.inserirNivel2("BB", "Inspeções", "sam.cliente.swing.tarefas.scq.SCQ3002");
        this.inserirNivel2("BB", "Análise do Direcionamento", "sam.cliente.swing.tarefas.scq.SCQ3003");
        this.inserirNivel2("BB", "Ficha de Inspeção - IDM", "sam.cliente.swing.tarefas.scq.SCQ3001");
        
        // BC has twenty-four level-2 entries: four headings and twenty entries with tasks. With
        // every code installed, its rows get menu1 6.
        this.inserirNivel1("BC", "Controle de Estoques", null);
        this.inserirNivel2("BC", "Cadastros", null);
        // First child of Cadastros, at BC/01/01/02. The heading has five children, ending at
        // BC/01/01/10.
        this.inserirNivel3("BC", "Saldos de Inventário", "sam.cliente.swing.tarefas.sce.SCE0101");
        this.inserirNivel3("BC", "Lançamentos", "sam.cliente.swing.tarefas.sce.SCE0102");
        this.inserirNivel3("BC", "Saldo Inicial", "sam.cliente.swing.tarefas.sce.SCE0103");
        this.inserirNivel3("BC", "Coletores", "sam.cliente.swing.tarefas.sce.SCE0104");
        this.inserirNivel3("BC", "Pré-Reserva", "sam.cliente.swing.tarefas.sce.SCE0105");
        // First of twenty level-2 entries with tasks, keyed BC/01/02/00 through BC/01/21/00. They
        // sit between the Cadastros heading and the Operações heading.
        this.inserirNivel2("BC", "Entradas e Saídas", "sam.cliente.swing.tarefas.sce.SCE0201");
        this.inserirNivel2("BC", "Transferências", "sam.cliente.swing.tarefas.sce.SCE0202");
        this.inserirNivel2("BC", "Transferência de Posse", "sam.cliente.swing.tarefas.sce.SCE0203");
        this.inserirNivel2("BC", "Movimento de Entradas e Saídas", "sam.cliente.swing.tarefas.sce.SCE0301");
        this.inserirNivel2("BC", "Devolução de Compra", "sam.cliente.swing.tarefas.sce.SCE0603");
        this.inserirNivel2("BC", "Consultar Itens", "sam.cliente.swing.tarefas.sce.SCE0501");
        this.inserirNivel2("BC", "Consultar Rastreabilidade", "sam.cliente.swing.tarefas.sce.SCE0502");
        this.inserirNivel2("BC", "Consultar Demanda de Estoque", "sam.cliente.swing.tarefas.sce.SCE0504");
        this.inserirNivel2("BC", "Atualização de Lançamentos", "sam.cliente.swing.tarefas.sce.SCE0607");
        this.inserirNivel2("BC", "Entrada Automática do Estoque", "sam.cliente.swing.tarefas.sce.SCE0612");
        this.inserirNivel2("BC", "Desconsumir itens a retornar", "sam.cliente.swing.tarefas.sce.SCE0613");
        this.inserirNivel2("BC", "Conversão de Unidades", "sam.cliente.swing.tarefas.sce.SCE0205");
        this.inserirNivel2("BC", "Conversão de Unidades a partir dos Alternativos", "sam.cliente.swing.tarefas.sce.SCE0215");
        this.inserirNivel2("BC", "Compensar Pré-Reserva Manual", "sam.cliente.swing.tarefas.sce.SCE0216");
        this.inserirNivel2("BC", "Especificações de Lançamentos", "sam.cliente.swing.tarefas.sce.SCE0210");
        this.inserirNivel2("BC", "Entrada Especificada", "sam.cliente.swing.tarefas.sce.SCE0211");
        this.inserirNivel2("BC", "Impressão de Lançamentos - IDM", "sam.cliente.swing.tarefas.sce.SCE0212");
        this.inserirNivel2("BC", "Etiquetas para Operações Simplificadas - IDM", "sam.cliente.swing.tarefas.sce.SCE0213");
        this.inserirNivel2("BC", "Saída Simplificada", "sam.cliente.swing.tarefas.sce.SCE0206");
        this.inserirNivel2("BC", "Transferência Simplificada", "sam.cliente.swing.tarefas.sce.SCE0207");
        // Heading 22, because each of the twenty entries above advanced niv2. Its thirteen
        // children are BC/01/22/02 to BC/01/22/26.
        this.inserirNivel2("BC", "Operações", null);
        this.inserirNivel3("BC", "Inventário", "sam.cliente.swing.tarefas.sce.SCE0401");
        this.inserirNivel3("BC", "Desmontagem de Itens", "sam.cliente.swing.tarefas.sce.SCE0601");
        this.inserirNivel3("BC", "Indisponibilização de Itens Vencidos", "sam.cliente.swing.tarefas.sce.SCE0602");
        this.inserirNivel3("BC", "Calcular Níveis de Estoque dos Itens", "sam.cliente.swing.tarefas.sce.SCE0604");
        this.inserirNivel3("BC", "Calcular Curva ABC dos Itens", "sam.cliente.swing.tarefas.sce.SCE0605");
        this.inserirNivel3("BC", "Contabilização do CPV", "sam.cliente.swing.tarefas.sce.SCE0608");
        this.inserirNivel3("BC", "Excluir Lançamentos", "sam.cliente.swing.tarefas.sce.SCE0609");
        this.inserirNivel3("BC", "Encerramento de Períodos", "sam.cliente.swing.tarefas.sce.SCE0610");
        this.inserirNivel3("BC", "Revalorização das Entradas por Produção", "sam.cliente.swing.tarefas.sce.SCE0611");
        this.inserirNivel3("BC", "Bloqueio de Lançamentos", "sam.cliente.swing.tarefas.sce.SCE0614");
        this.inserirNivel3("BC", "Sintetizar lançamentos gerados pelo SPP", "sam.cliente.swing.tarefas.sce.SCE0615");
        this.inserirNivel3("BC", "Exportar Lançamentos para Arquivo XML", "sam.cliente.swing.tarefas.sce.SCE0620");
        this.inserirNivel3("BC", "Importar Lançamentos de Arquivo XML", "sam.cliente.swing.tarefas.sce.SCE0621");
        // Heading 23, with twenty children, the most in BC, ending at BC/01/23/40.
        this.inserirNivel2("BC", "Listagens", null);
        this.inserirNivel3("BC", "Listar Rastreabilidade", "sam.cliente.swing.tarefas.sce.SCE0503");
        this.inserirNivel3("BC", "Movimentação Física", "sam.cliente.swing.tarefas.sce.SCE1001");
        this.inserirNivel3("BC", "Saldo Físico e Financeiro", "sam.cliente.swing.tarefas.sce.SCE1002");
        this.inserirNivel3("BC", "Razão do Estoque", "sam.cliente.swing.tarefas.sce.SCE1003");
        this.inserirNivel3("BC", "Itens na Pré-Reserva", "sam.cliente.swing.tarefas.sce.SCE1004");
        this.inserirNivel3("BC", "Saldos Vencidos", "sam.cliente.swing.tarefas.sce.SCE1005");
        this.inserirNivel3("BC", "Itens Fora dos Níveis de Estoque", "sam.cliente.swing.tarefas.sce.SCE1006");
        this.inserirNivel3("BC", "Sugestão de Compra com Base nos Lançamentos", "sam.cliente.swing.tarefas.sce.SCE1007");
        this.inserirNivel3("BC", "Demonstração Contábil", "sam.cliente.swing.tarefas.sce.SCE1008");
        // Same description as the Cadastros child at BC/01/01/04, but under a different heading
        // and key, BC/01/23/20, so the two never overwrite each other.
        this.inserirNivel3("BC", "Lançamentos", "sam.cliente.swing.tarefas.sce.SCE1009");
        this.inserirNivel3("BC", "Seletiva de Preços e Quantidades", "sam.cliente.swing.tarefas.sce.SCE1010");
        this.inserirNivel3("BC", "Retorno de Industrialização", "sam.cliente.swing.tarefas.sce.SCE1011");
        this.inserirNivel3("BC", "Detalhamento da Contabilização do CPV", "sam.cliente.swing.tarefas.sce.SCE1012");
        this.inserirNivel3("BC", "Estoque Não Movimentado em Dias", "sam.cliente.swing.tarefas.sce.SCE1013");
        this.inserirNivel3("BC", "Estoque por Movimentação", "sam.cliente.swing.tarefas.sce.SCE1014");
        this.inserirNivel3("BC", "Especificações de Lançamentos", "sam.cliente.swing.tarefas.sce.SCE1015");
        this.inserirNivel3("BC", "Lançamentos Agrupados", "sam.cliente.swing.tarefas.sce.SCE1016");
        this.inserirNivel3("BC", "Unit. Médio do ICMS ST Obtido Anteriormente", "sam.cliente.swing.tarefas.sce.SCE1017");
        this.inserirNivel3("BC", "Análise da Movimentação", "sam.cliente.swing.tarefas.sce.SCE1018");
        this.inserirNivel3("BC", "Estoque Reservado por Pedido", "sam.cliente.swing.tarefas.sce.SCE1019");
        // Heading 24, the last in BC, with eight children ending at BC/01/24/16.
        this.inserirNivel2("BC", "Inventário Fiscal", null);
        this.inserirNivel3("BC", "Grupos de Inventário", "sam.cliente.swing.tarefas.sce.SCE2001");
        this.inserirNivel3("BC", "Consultar Saldos", "sam.cliente.swing.tarefas.sce.SCE2002");
        this.inserirNivel3("BC", "Gerar Livro Registro de Inventário", "sam.cliente.swing.tarefas.sce.SCE2003");
        this.inserirNivel3("BC", "Manutenção do Livro Registro de Inventário", "sam.cliente.swing.tarefas.sce.SCE2004");
        this.inserirNivel3("BC", "Excluir Lançamentos do Livro Registro Inventário", "sam.cliente.swing.tarefas.sce.SCE2005");
        this.inserirNivel3("BC", "Correção de Apontamento", "sam.cliente.swing.tarefas.sce.SCE2006");
        this.inserirNivel3("BC", "Livro Registro de Ctrl da Prod e do Estoque Mod P3", "sam.cliente.swing.tarefas.sce.SCE2010");
        this.inserirNivel3("BC", "Livro Registro de Inventário Modelo P7", "sam.cliente.swing.tarefas.sce.SCE2011");

        // BD has two level-2 entries with tasks followed by two headings, keyed BD/01/01/00 to
        // BD/01/04/00. With every code installed, its rows get menu1 7.
        this.inserirNivel1("BD", "Preços e Custos", null);
        this.inserirNivel2("BD", "Custos", "sam.cliente.swing.tarefas.spc.SPC0101");
        this.inserirNivel2("BD", "Planilha de Custos", "sam.cliente.swing.tarefas.spc.SPC0201");
        // Heading 3, BD/01/03/00, with eight children numbered 02 to 16.
        this.inserirNivel2("BD", "Custo Integrado", null);
        this.inserirNivel3("BD", "Cálculo", "sam.cliente.swing.tarefas.spc.SPC0301");
        this.inserirNivel3("BD", "Atualizar Itens", "sam.cliente.swing.tarefas.spc.SPC0501");
        this.inserirNivel3("BD", "Controle de Atualização", "sam.cliente.swing.tarefas.spc.SPC0601");
        this.inserirNivel3("BD", "Importar Lançamentos do SCE", "sam.cliente.swing.tarefas.spc.SPC0102");
        this.inserirNivel3("BD", "Eliminar Lançamentos", "sam.cliente.swing.tarefas.spc.SPC0202");
        this.inserirNivel3("BD", "Consultar Custos", "sam.cliente.swing.tarefas.spc.SPC0401");
        this.inserirNivel3("BD", "Lançamentos", "sam.cliente.swing.tarefas.spc.SPC5001");
        this.inserirNivel3("BD", "Resumo por Item", "sam.cliente.swing.tarefas.spc.SPC5002");
        // Heading 4, BD/01/04/00, with four children ending at BD/01/04/08.
        this.inserirNivel2("BD", "Custo Estimado", null);
        this.inserirNivel3("BD", "Cálculo Estimado", "sam.cliente.swing.tarefas.spc.SPC6001");
        this.inserirNivel3("BD", "Excluir Cálculo", "sam.cliente.swing.tarefas.spc.SPC6002");
        this.inserirNivel3("BD", "Consultar Cálculo Estimado", "sam.cliente.swing.tarefas.spc.SPC6010");
        this.inserirNivel3("BD", "Custo Unitário Estimado", "sam.cliente.swing.tarefas.spc.SPC6020");

        // BE has two level-2 entries with tasks followed by six headings, eight level-2 entries in
        // all. With every code installed, its rows get menu1 8.
        this.inserirNivel1("BE", "Manutenção de Recursos", null);
        this.inserirNivel2("BE", "Serviços", "sam.cliente.swing.tarefas.smr.SMR0101");
        this.inserirNivel2("BE", "Medições", "sam.cliente.swing.tarefas.smr.SMR0501");
        // Heading 3. Its first child has the same description but the key BE/01/03/02, so both
        // appear.
        this.inserirNivel2("BE", "Agenda de Serviços", null);
        this.inserirNivel3("BE", "Agenda de Serviços", "sam.cliente.swing.tarefas.smr.SMR0201");
        this.inserirNivel3("BE", "Gerar Agenda de Serviços", "sam.cliente.swing.tarefas.smr.SMR0202");
        this.inserirNivel3("BE", "Excluir Agenda de Serviços", "sam.cliente.swing.tarefas.smr.SMR0203");
        // Heading 4, BE/01/04/00, with four children.
        this.inserirNivel2("BE", "Assistência Técnica", null);
        this.inserirNivel3("BE", "Assistência Técnica", "sam.cliente.swing.tarefas.smr.SMR0301");
        this.inserirNivel3("BE", "Excluir Assistência Técnica", "sam.cliente.swing.tarefas.smr.SMR0302");
        this.inserirNivel3("BE", "Envio para Assistência Técnica", "sam.cliente.swing.tarefas.smr.SMR0303");
        this.inserirNivel3("BE", "Retorno da Assistência Técnica", "sam.cliente.swing.tarefas.smr.SMR0304");
        // Heading 5, BE/01/05/00, with three children.
        this.inserirNivel2("BE", "Caixa de Ferramentas", null);
        this.inserirNivel3("BE", "Caixa de Ferramentas", "sam.cliente.swing.tarefas.smr.SMR0401");
        this.inserirNivel3("BE", "Lançamentos em Caixa de Ferramentas", "sam.cliente.swing.tarefas.smr.SMR0402");
        this.inserirNivel3("BE", "Excluir Lançamentos da Caixa de Ferramentas", "sam.cliente.swing.tarefas.smr.SMR0403");
        // Heading 6, BE/01/06/00, with two children at 02 and 04.
        this.inserirNivel2("BE", "Solicitação de Serviços", null);
        this.inserirNivel3("BE", "Solicitação de Serviços", "sam.cliente.swing.tarefas.smr.SMR1001");
        this.inserirNivel3("BE", "Excluir Solicitações de Serviços", "sam.cliente.swing.tarefas.smr.SMR1002");
        // Heading 7, with fourteen children keyed BE/01/07/02 to BE/01/07/28.
        this.inserirNivel2("BE", "Ordens de Serviço", null);
        this.inserirNivel3("BE", "Ordem de Serviços", "sam.cliente.swing.tarefas.smr.SMR2001");
        this.inserirNivel3("BE", "Gerar Ordens de Serviços a Partir da Agenda", "sam.cliente.swing.tarefas.smr.SMR2002");
        this.inserirNivel3("BE", "Gerar Ordens de Serviços a Partir das Solicitações", "sam.cliente.swing.tarefas.smr.SMR2003");
        this.inserirNivel3("BE", "Gerar Ordens de Serviços a Partir das Medições", "sam.cliente.swing.tarefas.smr.SMR2014");
        this.inserirNivel3("BE", "Aprovar Ordem de Serviços", "sam.cliente.swing.tarefas.smr.SMR2004");
        this.inserirNivel3("BE", "Apontamentos na Ordem de Serviços", "sam.cliente.swing.tarefas.smr.SMR2005");
        this.inserirNivel3("BE", "Consultar Ordem de Serviços", "sam.cliente.swing.tarefas.smr.SMR2006");
        this.inserirNivel3("BE", "Encerramento da Ordem de Serviços", "sam.cliente.swing.tarefas.smr.SMR2007");
        this.inserirNivel3("BE", "Excluir Ordens de Serviços", "sam.cliente.swing.tarefas.smr.SMR2008");
        this.inserirNivel3("BE", "Requisitar Insumos", "sam.cliente.swing.tarefas.smr.SMR2009");
        this.inserirNivel3("BE", "Devolver Insumos", "sam.cliente.swing.tarefas.smr.SMR2010");
        this.inserirNivel3("BE", "Gerar SI a partir das Ordens de Serviço", "sam.cliente.swing.tarefas.smr.SMR2011");
        this.inserirNivel3("BE", "Alterar Início das Ordens de Serviço", "sam.cliente.swing.tarefas.smr.SMR2012");
        this.inserirNivel3("BE", "Lançar Ordens no Financeiro", "sam.cliente.swing.tarefas.smr.SMR2013");
        // Heading 8, the last in BE, with eight children ending at BE/01/08/16.
        this.inserirNivel2("BE", "Listagens", null);
        this.inserirNivel3("BE", "Histórico dos Executores", "sam.cliente.swing.tarefas.smr.SMR5022");
        this.inserirNivel3("BE", "Histórico dos Bens Patrimoniais", "sam.cliente.swing.tarefas.smr.SMR5020");
        this.inserirNivel3("BE", "Assistência Técnica", "sam.cliente.swing.tarefas.smr.SMR5002");
        this.inserirNivel3("BE", "Manutenções Agendadas", "sam.cliente.swing.tarefas.smr.SMR5001");
        this.inserirNivel3("BE", "Caixa de Ferramenta", "sam.cliente.swing.tarefas.smr.SMR5003");
        this.inserirNivel3("BE", "Histórico dos Serviços", "sam.cliente.swing.tarefas.smr.SMR5021");
        this.inserirNivel3("BE", "Solicitação de Serviços", "sam.cliente.swing.tarefas.smr.SMR5010");
        this.inserirNivel3("BE", "Ordem de Serviços", "sam.cliente.swing.tarefas.smr.SMR5011");
        
        // CA has two headings, with five and eight children. With every code installed, its rows
        // get menu1 9.
        this.inserirNivel1("CA", "Atendimento ao Consumidor", null);
        this.inserirNivel2("CA", "Reclamações de Produto", null);
        this.inserirNivel3("CA", "Reclamações e Providências", "sam.cliente.swing.tarefas.sac.SAC0101");
        this.inserirNivel3("CA", "Atendimentos", "sam.cliente.swing.tarefas.sac.SAC1001");
        this.inserirNivel3("CA", "Consulta de Atendimentos", "sam.cliente.swing.tarefas.sac.SAC1010");
        this.inserirNivel3("CA", "Lista de Atendimentos", "sam.cliente.swing.tarefas.sac.SAC1020");
        this.inserirNivel3("CA", "Estatística de Atendimentos", "sam.cliente.swing.tarefas.sac.SAC1021");
        // niv2 becomes 2 and niv3 restarts, so this heading's first child is again /02, at
        // CA/01/02/02.
        this.inserirNivel2("CA", "Acompanhamento de Clientes", null);
        this.inserirNivel3("CA", "Assuntos", "sam.cliente.swing.tarefas.sac.SAC5001");
        this.inserirNivel3("CA", "Respostas", "sam.cliente.swing.tarefas.sac.SAC5002");
        this.inserirNivel3("CA", "Acompanhamentos", "sam.cliente.swing.tarefas.sac.SAC5010");
        this.inserirNivel3("CA", "Lançamento de Acompanhamento Individual", "sam.cliente.swing.tarefas.sac.SAC5011");
        this.inserirNivel3("CA", "Lancamento de Acompanhamento Múltiplo", "sam.cliente.swing.tarefas.sac.SAC5012");
        this.inserirNivel3("CA", "Consulta", "sam.cliente.swing.tarefas.sac.SAC5020");
        this.inserirNivel3("CA", "Contatos Realizados", "sam.cliente.swing.tarefas.sac.SAC5030");
        this.inserirNivel3("CA", "Estatística de Respostas", "sam.cliente.swing.tarefas.sac.SAC5031");

        // CB has one level-2 entry with a task and five headings. With every code installed, its
        // rows get menu1 10.
        this.inserirNivel1("CB", "Compra e Venda", null);
        this.inserirNivel2("CB", "Fornecedores Homologados", "sam.cliente.swing.tarefas.scv.SCV0101");
        // Heading 2, CB/01/02/00, with four children.
        this.inserirNivel2("CB", "Conta Corrente", null);
        this.inserirNivel3("CB", "Conta Corrente de Entidades", "sam.cliente.swing.tarefas.scv.SCV0110");
        this.inserirNivel3("CB", "Amortizar Quantidades", "sam.cliente.swing.tarefas.scv.SCV0111");
        this.inserirNivel3("CB", "Listar Saldos", "sam.cliente.swing.tarefas.scv.SCV0115");
        this.inserirNivel3("CB", "Listar Abatimentos", "sam.cliente.swing.tarefas.scv.SCV0116");
        this.inserirNivel2("CB", "Solicitação de Itens", null);
        this.inserirNivel3("CB", "Solicitação de Itens - SI", "sam.cliente.swing.tarefas.scv.SCV0201");
        this.inserirNivel3("CB", "Gerar SI a Partir dos Níveis de Estoque", "sam.cliente.swing.tarefas.scv.SCV0202");
        this.inserirNivel3("CB", "Gerar SI a Partir dos Pedidos de Venda", "sam.cliente.swing.tarefas.scv.SCV0203");
        this.inserirNivel3("CB", "Destinar SI", "sam.cliente.swing.tarefas.scv.SCV0209");
        this.inserirNivel3("CB", "Listar SI", "sam.cliente.swing.tarefas.scv.SCV0210");
        this.inserirNivel2("CB", "Ordem de Suprimento", null);
        this.inserirNivel3("CB", "Ordem de Suprimento - OS", "sam.cliente.swing.tarefas.scv.SCV1001");
        this.inserirNivel3("CB", "Listar OS", "sam.cliente.swing.tarefas.scv.SCV1010");
        this.inserirNivel3("CB", "Excluir OS", "sam.cliente.swing.tarefas.scv.SCV1002");
        // Heading 5, CB/01/05/00, with seven children ending at CB/01/05/14.
        this.inserirNivel2("CB", "Ordem de Compra", null);
        this.inserirNivel3("CB", "Ordem de Compra - OC", "sam.cliente.swing.tarefas.scv.SCV2001");
        this.inserirNivel3("CB", "Aprovação de Cotações", "sam.cliente.swing.tarefas.scv.SCV2002");
        this.inserirNivel3("CB", "Aprovar Ordens de Compra", "sam.cliente.swing.tarefas.scv.SCV2003");
        this.inserirNivel3("CB", "Desaprovar Ordens de Compra", "sam.cliente.swing.tarefas.scv.SCV2004");
        this.inserirNivel3("CB", "Desaprovar Cotações", "sam.cliente.swing.tarefas.scv.SCV2005");
        this.inserirNivel3("CB", "Listar OC", "sam.cliente.swing.tarefas.scv.SCV2010");
        this.inserirNivel3("CB", "Listar Cotações", "sam.cliente.swing.tarefas.scv.SCV2011");
        // Heading 6, with twenty-four children keyed CB/01/06/02 to CB/01/06/48.
        this.inserirNivel2("CB", "Pedido", null);
        this.inserirNivel3("CB", "Pedidos", "sam.cliente.swing.tarefas.scv.SCV3001");
        this.inserirNivel3("CB", "Gerar Pedidos a Partir de OC", "sam.cliente.swing.tarefas.scv.SCV3002");
        this.inserirNivel3("CB", "Gerar Pedidos a Partir de Xml Padrão SAM", "sam.cliente.swing.tarefas.scv.SCV3003");
        this.inserirNivel3("CB", "Gerar Xml Padrão SAM a Partir dos Pedidos", "sam.cliente.swing.tarefas.scv.SCV3004");
        this.inserirNivel3("CB", "Ajustar Pedido pela Entrega Parcial", "sam.cliente.swing.tarefas.scv.SCV3005");
        this.inserirNivel3("CB", "Painel de Pedidos", "sam.cliente.swing.tarefas.scv.SCV3006");
        this.inserirNivel3("CB", "Consulta de Documentos", "sam.cliente.swing.tarefas.scv.SCV3007");
        this.inserirNivel3("CB", "Aprovar Pedidos", "sam.cliente.swing.tarefas.scv.SCV3010");
        this.inserirNivel3("CB", "Desaprovar e Descancelar Pedidos", "sam.cliente.swing.tarefas.scv.SCV3011");
        this.inserirNivel3("CB", "Desbloqueio de Documentos Inconsistentes", "sam.cliente.swing.tarefas.scv.SCV3012");
        this.inserirNivel3("CB", "Recompor Pedidos de Venda a Partir dos Estoques", "sam.cliente.swing.tarefas.scv.SCV3013");
        this.inserirNivel3("CB", "Recompor Ped de Vda a Partir de Itens Alternativos", "sam.cliente.swing.tarefas.scv.SCV3015");
        this.inserirNivel3("CB", "Alterar Tipo de Documento", "sam.cliente.swing.tarefas.scv.SCV3014");
        this.inserirNivel3("CB", "Mapa de Pedidos de Venda a Entregar", "sam.cliente.swing.tarefas.scv.SCV3017");
        this.inserirNivel3("CB", "Excluir Pedidos", "sam.cliente.swing.tarefas.scv.SCV3016");
        this.inserirNivel3("CB", "Romaneio para Pedidos de Venda", "sam.cliente.swing.tarefas.scv.SCV3030");
        this.inserirNivel3("CB", "Importa Pedido de Venda Padrão Pão de Açúcar", "sam.cliente.swing.tarefas.scv.SCV3040");
        // The description Pedidos repeats the first child of this heading, which sits at
        // CB/01/06/02. This one is stored at CB/01/06/36.
        this.inserirNivel3("CB", "Pedidos", "sam.cliente.swing.tarefas.scv.SCV5001");
        this.inserirNivel3("CB", "Itens de Pedidos", "sam.cliente.swing.tarefas.scv.SCV5002");
        this.inserirNivel3("CB", "Pedidos Cancelados", "sam.cliente.swing.tarefas.scv.SCV5003");
        this.inserirNivel3("CB", "Saldos de Pedidos", "sam.cliente.swing.tarefas.scv.SCV5004");
        this.inserirNivel3("CB", "Pedidos Entregues", "sam.cliente.swing.tarefas.scv.SCV5005");
        this.inserirNivel3("CB", "Pedidos de Venda / Necessidade de Produção", "sam.cliente.swing.tarefas.scv.SCV5006");
        this.inserirNivel3("CB", "Pontualidade de Entregas", "sam.cliente.swing.tarefas.scv.SCV5007");
        
        // CC has seventeen level-2 entries with tasks and no headings, keyed CC/01/01/00 to
        // CC/01/17/00. With every code installed, its rows get menu1 11.
        this.inserirNivel1("CC", "Ponto de Venda", null);
        this.inserirNivel2("CC", "Arquivo de Configuração SPVConfig.xml", "sam.cliente.swing.tarefas.spv.SPV0102");
        this.inserirNivel2("CC", "Venda", "sam.cliente.swing.tarefas.spv.SPV0201");
        this.inserirNivel2("CC", "Totalização de Venda", "sam.cliente.swing.tarefas.spv.SPV0202");
        this.inserirNivel2("CC", "Conclusão de Vendas para Recebimento", "sam.cliente.swing.tarefas.spv.SPV0210");
        this.inserirNivel2("CC", "Pesquisa de Item por Palavra(s)", "sam.cliente.swing.tarefas.spv.SPV0205");
        this.inserirNivel2("CC", "Caixa Financeiro", "sam.cliente.swing.tarefas.spv.SPV0230");
        this.inserirNivel2("CC", "Transferência entre Contas", "sam.cliente.swing.tarefas.spv.SPV0301");
        this.inserirNivel2("CC", "Abertura de Caixa", "sam.cliente.swing.tarefas.spv.SPV0310");
        this.inserirNivel2("CC", "Fechamento de Caixa", "sam.cliente.swing.tarefas.spv.SPV0311");
        this.inserirNivel2("CC", "Suprimento de Caixa", "sam.cliente.swing.tarefas.spv.SPV0312");
        this.inserirNivel2("CC", "Sangria de Caixa", "sam.cliente.swing.tarefas.spv.SPV0313");
        this.inserirNivel2("CC", "Monitoramento de Caixa", "sam.cliente.swing.tarefas.spv.SPV0315");
        this.inserirNivel2("CC", "Manutenção do Controle de Caixa", "sam.cliente.swing.tarefas.spv.SPV0316");
        this.inserirNivel2("CC", "Movimento de Caixa", "sam.cliente.swing.tarefas.spv.SPV0350");
        this.inserirNivel2("CC", "Devolução/Troca - Movimentação de Itens", "sam.cliente.swing.tarefas.spv.SPV0401");
        this.inserirNivel2("CC", "Devolução/Troca - Cancelar", "sam.cliente.swing.tarefas.spv.SPV0402");
        this.inserirNivel2("CC", "Configurações de Troca de Arquivos", "sam.cliente.swing.tarefas.spv.SPV0109");

        // DA is the block with the most level-2 entries, twenty-seven. With every code installed,
        // its rows get menu1 12.
        this.inserirNivel1("DA", "Controle Financeiro", null);
        this.inserirNivel2("DA", "Cadastros", null);
        // First child of Cadastros, at DA/01/01/02. The heading has six children, ending at
        // DA/01/01/12.
        this.inserirNivel3("DA", "Documentos", "sam.cliente.swing.tarefas.scf.SCF0102");
        this.inserirNivel3("DA", "Contas Correntes", "sam.cliente.swing.tarefas.scf.SCF0103");
        this.inserirNivel3("DA", "Lançamentos", "sam.cliente.swing.tarefas.scf.SCF0104");
        this.inserirNivel3("DA", "Cheques", "sam.cliente.swing.tarefas.scf.SCF0105");
        this.inserirNivel3("DA", "Bloquear Documentos Financeiros", "sam.cliente.swing.tarefas.scf.SCF0108");
        this.inserirNivel3("DA", "Importar Documentos Financeiros", "sam.cliente.swing.tarefas.scf.SCF0109");
        // First of twenty level-2 entries with tasks, keyed DA/01/02/00 through DA/01/21/00.
        this.inserirNivel2("DA", "Movimento Financeiro", "sam.cliente.swing.tarefas.scf.SCF0201");
        this.inserirNivel2("DA", "Manutenção de Previsões", "sam.cliente.swing.tarefas.scf.SCF0301");
        this.inserirNivel2("DA", "Transação de Portadores e Operações", "sam.cliente.swing.tarefas.scf.SCF0401");
        this.inserirNivel2("DA", "Alterar Datas de Vencimento", "sam.cliente.swing.tarefas.scf.SCF0501");
        this.inserirNivel2("DA", "Calcular Curva ABC", "sam.cliente.swing.tarefas.scf.SCF0502");
        this.inserirNivel2("DA", "Habilitar Clientes e Fornecedores", "sam.cliente.swing.tarefas.scf.SCF0503");
        this.inserirNivel2("DA", "Recompor Saldos das Contas Correntes", "sam.cliente.swing.tarefas.scf.SCF0504");
        this.inserirNivel2("DA", "Jungir Documentos", "sam.cliente.swing.tarefas.scf.SCF0505");
        this.inserirNivel2("DA", "Eliminar Documentos e Lançamentos", "sam.cliente.swing.tarefas.scf.SCF0506");
        this.inserirNivel2("DA", "Reparcelamento de Documento", "sam.cliente.swing.tarefas.scf.SCF0507");
        this.inserirNivel2("DA", "Gerador de Documentos", "sam.cliente.swing.tarefas.scf.SCF0508");
        this.inserirNivel2("DA", "Manutenção de Documentos", "sam.cliente.swing.tarefas.scf.SCF0509");
        this.inserirNivel2("DA", "Autorização de Pagamento", "sam.cliente.swing.tarefas.scf.SCF0510");
        this.inserirNivel2("DA", "Conciliar Lançamentos", "sam.cliente.swing.tarefas.scf.SCF0601");
        this.inserirNivel2("DA", "Conciliar Lançamentos Contabilizando", "sam.cliente.swing.tarefas.scf.SCF0603");
        this.inserirNivel2("DA", "Bloquear Lançamentos", "sam.cliente.swing.tarefas.scf.SCF0602");
        this.inserirNivel2("DA", "Devolução de Cheques", "sam.cliente.swing.tarefas.scf.SCF0701");
        this.inserirNivel2("DA", "Consultas", "sam.cliente.swing.tarefas.scf.SCF0801");
        this.inserirNivel2("DA", "Consultas II", "sam.cliente.swing.tarefas.scf.SCF0803");
        this.inserirNivel2("DA", "Simulador Financeiro", "sam.cliente.swing.tarefas.scf.SCF0802");
        // Heading 22, with thirty-six children keyed DA/01/22/02 to DA/01/22/72.
        this.inserirNivel2("DA", "Listagens", null);
        this.inserirNivel3("DA", "Impressão de Documentos - IDM", "sam.cliente.swing.tarefas.scf.SCF0901");
        this.inserirNivel3("DA", "Emissão dos Livros Diários Auxiliares", "sam.cliente.swing.tarefas.scf.SCF1001");
        this.inserirNivel3("DA", "Emissão dos Livros Contas Correntes", "sam.cliente.swing.tarefas.scf.SCF1002");
        this.inserirNivel3("DA", "Documentos", "sam.cliente.swing.tarefas.scf.SCF2001");
        this.inserirNivel3("DA", "Documentos por Natureza", "sam.cliente.swing.tarefas.scf.SCF2002");
        this.inserirNivel3("DA", "Documentos por Centros de Custo", "sam.cliente.swing.tarefas.scf.SCF2003");
        this.inserirNivel3("DA", "Documentos por Representantes", "sam.cliente.swing.tarefas.scf.SCF2004");
        this.inserirNivel3("DA", "Documentos Lançados por Natureza e Entidade", "sam.cliente.swing.tarefas.scf.SCF2005");
        this.inserirNivel3("DA", "Documentos Lançados por C. de Custo e Entidade", "sam.cliente.swing.tarefas.scf.SCF2006");
        this.inserirNivel3("DA", "Documentos por Centros de Custo e Naturezas", "sam.cliente.swing.tarefas.scf.SCF2007");
        this.inserirNivel3("DA", "Documentos por Unidades de Negócio", "sam.cliente.swing.tarefas.scf.SCF2008");
        this.inserirNivel3("DA", "Resumo dos Documentos por Naturezas", "sam.cliente.swing.tarefas.scf.SCF2101");
        this.inserirNivel3("DA", "Resumo dos Documentos por Centros de Custo", "sam.cliente.swing.tarefas.scf.SCF2102");
        this.inserirNivel3("DA", "Resumo dos Documentos", "sam.cliente.swing.tarefas.scf.SCF2103");
        this.inserirNivel3("DA", "Resumo dos Documentos por Data", "sam.cliente.swing.tarefas.scf.SCF2104");
        this.inserirNivel3("DA", "Resumo dos Docum Lançados por Natureza e Entidade", "sam.cliente.swing.tarefas.scf.SCF2106");
        this.inserirNivel3("DA", "Resumo dos Docum Lançados por C.Custo e Entidade", "sam.cliente.swing.tarefas.scf.SCF2107");
        this.inserirNivel3("DA", "Resumo dos Documentos por Unidades de Negócio", "sam.cliente.swing.tarefas.scf.SCF2108");
        this.inserirNivel3("DA", "Documentos Prorrogados", "sam.cliente.swing.tarefas.scf.SCF2201");
        this.inserirNivel3("DA", "Extrato Financeiro", "sam.cliente.swing.tarefas.scf.SCF2202");
        this.inserirNivel3("DA", "Relação de Documentos", "sam.cliente.swing.tarefas.scf.SCF2203");
        this.inserirNivel3("DA", "Extrato Contábil", "sam.cliente.swing.tarefas.scf.SCF2204");
        this.inserirNivel3("DA", "Lançamentos", "sam.cliente.swing.tarefas.scf.SCF2301");
        this.inserirNivel3("DA", "Lançamentos por Naturezas", "sam.cliente.swing.tarefas.scf.SCF2302");
        this.inserirNivel3("DA", "Lançamentos por Centros de Custo", "sam.cliente.swing.tarefas.scf.SCF2303");
        this.inserirNivel3("DA", "Lançamentos por Centros de Custo e Naturezas", "sam.cliente.swing.tarefas.scf.SCF2304");
        this.inserirNivel3("DA", "Resumo dos Lançamentos por Naturezas", "sam.cliente.swing.tarefas.scf.SCF2401");
        this.inserirNivel3("DA", "Resumo dos Lançamentos por Naturezas Agrupadas", "sam.cliente.swing.tarefas.scf.SCF2402");
        this.inserirNivel3("DA", "Resumo dos Lançamentos por Centros de Custo", "sam.cliente.swing.tarefas.scf.SCF2403");
        this.inserirNivel3("DA", "Resumo dos Saldos por Conta Corrente", "sam.cliente.swing.tarefas.scf.SCF2404");
        this.inserirNivel3("DA", "Tesouraria", "sam.cliente.swing.tarefas.scf.SCF2501");
        this.inserirNivel3("DA", "Documentos por Tesouraria", "sam.cliente.swing.tarefas.scf.SCF2502");
        this.inserirNivel3("DA", "Resumo da Tesouraria por Data", "sam.cliente.swing.tarefas.scf.SCF2503");
        this.inserirNivel3("DA", "Lançamentos da Tesouraria", "sam.cliente.swing.tarefas.scf.SCF2504");
        this.inserirNivel3("DA", "Cash Flow I", "sam.cliente.swing.tarefas.scf.SCF2601");
        this.inserirNivel3("DA", "Cash Flow II", "sam.cliente.swing.tarefas.scf.SCF2602");
        // Heading 23, DA/01/23/00, with five children.
        this.inserirNivel2("DA", "Cobrança", null);
        this.inserirNivel3("DA", "Remessa para Cobrança", "sam.cliente.swing.tarefas.scf.SCF3001");
        this.inserirNivel3("DA", "Emitir Boleto", "sam.cliente.swing.tarefas.scf.SCF3010");
        this.inserirNivel3("DA", "Retorno de Cobrança", "sam.cliente.swing.tarefas.scf.SCF3101");
        this.inserirNivel3("DA", "Integração Bancária", "sam.cliente.swing.tarefas.scf.SCF3002");
        this.inserirNivel3("DA", "Documentos por Movimento", "sam.cliente.swing.tarefas.scf.SCF3003");
        
        // Heading 24. The blank line above has no effect on numbering; only the order of calls
        // counts.
        this.inserirNivel2("DA", "Pagamento", null);
        this.inserirNivel3("DA", "Remessa para Pagamentos", "sam.cliente.swing.tarefas.scf.SCF3201");
        this.inserirNivel3("DA", "Listar Documentos por Movimento", "sam.cliente.swing.tarefas.scf.SCF3202");
        this.inserirNivel3("DA", "Documentos por Movimento", "sam.cliente.swing.tarefas.scf.SCF3203");
        this.inserirNivel3("DA", "Retorno de Pagamento", "sam.cliente.swing.tarefas.scf.SCF3301");

        // Heading 25, DA/01/25/00, with three children.
        this.inserirNivel2("DA", "Proteção ao Crédito", null);
        this.inserirNivel3("DA", "Remessa para Instituições de Proteção ao Crédito", "sam.cliente.swing.tarefas.scf.SCF4001");
        this.inserirNivel3("DA", "Retorno de Instituições de Proteção ao Crédito", "sam.cliente.swing.tarefas.scf.SCF4002");
        this.inserirNivel3("DA", "Remessa à IPC para Exclusão de Documentos", "sam.cliente.swing.tarefas.scf.SCF4003");

        // Heading 26, with fourteen children. Its two Contratos entries sit at DA/01/26/02 and
        // DA/01/26/16.
        this.inserirNivel2("DA", "Contratos", null);
        this.inserirNivel3("DA", "Contratos", "sam.cliente.swing.tarefas.scf.SCF5001");
        this.inserirNivel3("DA", "Ocorrências", "sam.cliente.swing.tarefas.scf.SCF5010");
        this.inserirNivel3("DA", "Renovação de Contrato", "sam.cliente.swing.tarefas.scf.SCF5011");
        this.inserirNivel3("DA", "Rescisão de Contrato", "sam.cliente.swing.tarefas.scf.SCF5012");
        this.inserirNivel3("DA", "Gerar Documentos Financeiros", "sam.cliente.swing.tarefas.scf.SCF5013");
        this.inserirNivel3("DA", "Reajuste de Contratos", "sam.cliente.swing.tarefas.scf.SCF5014");
        this.inserirNivel3("DA", "Gerar Documentos", "sam.cliente.swing.tarefas.scf.SCF5015");
        this.inserirNivel3("DA", "Contratos", "sam.cliente.swing.tarefas.scf.SCF5050");
        this.inserirNivel3("DA", "Contratos por Classificação", "sam.cliente.swing.tarefas.scf.SCF5051");
        this.inserirNivel3("DA", "Contratos por Ocorrência", "sam.cliente.swing.tarefas.scf.SCF5052");
        this.inserirNivel3("DA", "Contratos por Vencimento", "sam.cliente.swing.tarefas.scf.SCF5053");
        this.inserirNivel3("DA", "Ocorrências por Contrato", "sam.cliente.swing.tarefas.scf.SCF5054");
        this.inserirNivel3("DA", "Contratos por Status", "sam.cliente.swing.tarefas.scf.SCF5055");
        this.inserirNivel3("DA", "Contratos por Unidade de Negócio", "sam.cliente.swing.tarefas.scf.SCF5056");

        // Heading 27, the last in DA, with six children ending at DA/01/27/12.
        this.inserirNivel2("DA", "Adiantamento para Entrega Futura", null);
        this.inserirNivel3("DA", "Adiantamento para Entrega Futura", "sam.cliente.swing.tarefas.scf.SCF6001");
        this.inserirNivel3("DA", "Excluir Adiantamento para Entrega Futura", "sam.cliente.swing.tarefas.scf.SCF6002");
        this.inserirNivel3("DA", "Transferência de Saldo de Adiantamento", "sam.cliente.swing.tarefas.scf.SCF6003");
        this.inserirNivel3("DA", "Movimento de Adiantamentos/Amortizações", "sam.cliente.swing.tarefas.scf.SCF6010");
        this.inserirNivel3("DA", "Demonstrativo de Adiantamentos", "sam.cliente.swing.tarefas.scf.SCF6011");
        this.inserirNivel3("DA", "Documentos a Realizar por Entidade de Adiantamentos", "sam.cliente.swing.tarefas.scf.SCF6012");

        // DB has eighteen level-2 entries with tasks, keyed DB/01/01/00 to DB/01/18/00. With every
        // code installed, its rows get menu1 13.
        this.inserirNivel1("DB", "Controle por Negócios", null);
        this.inserirNivel2("DB", "Itens por Unidades de Negócio", "sam.cliente.swing.tarefas.scn.SCN0101");
        this.inserirNivel2("DB", "Lançamentos", "sam.cliente.swing.tarefas.scn.SCN0201");
        this.inserirNivel2("DB", "Listar Lançamentos", "sam.cliente.swing.tarefas.scn.SCN1001");
        this.inserirNivel2("DB", "Gerador de Lançamentos I", "sam.cliente.swing.tarefas.scn.SCN0202");
        this.inserirNivel2("DB", "Gerador de Lançamentos II", "sam.cliente.swing.tarefas.scn.SCN0203");
        this.inserirNivel2("DB", "Reservar Unidades de Negócio", "sam.cliente.swing.tarefas.scn.SCN0501");
        this.inserirNivel2("DB", "Status de Reserva", "sam.cliente.swing.tarefas.scn.SCN0502");
        this.inserirNivel2("DB", "Mapa de Reservas", "sam.cliente.swing.tarefas.scn.SCN0503");
        this.inserirNivel2("DB", "Alteração de Status", "sam.cliente.swing.tarefas.scn.SCN0504");
        this.inserirNivel2("DB", "Check-In", "sam.cliente.swing.tarefas.scn.SCN0505");
        this.inserirNivel2("DB", "Check-Out", "sam.cliente.swing.tarefas.scn.SCN0506");
        this.inserirNivel2("DB", "Transferência de Reserva", "sam.cliente.swing.tarefas.scn.SCN0507");
        this.inserirNivel2("DB", "Cancelar Reserva", "sam.cliente.swing.tarefas.scn.SCN0508");
        this.inserirNivel2("DB", "Reservas", "sam.cliente.swing.tarefas.scn.SCN1002");
        this.inserirNivel2("DB", "Status das Reservas", "sam.cliente.swing.tarefas.scn.SCN1003");
        this.inserirNivel2("DB", "Impressão de Reserva - IDM", "sam.cliente.swing.tarefas.scn.SCN1004");
        this.inserirNivel2("DB", "Gera Documentos a Partir dos Lançamentos", "sam.cliente.swing.tarefas.scn.SCN0801");
        this.inserirNivel2("DB", "Consultas", "sam.cliente.swing.tarefas.scn.SCN0701");

        // DC has twenty-four level-2 entries with tasks, keyed DC/01/01/00 to DC/01/24/00. With
        // every code installed, its rows get menu1 14.
        this.inserirNivel1("DC", "Controle de Comissões", null);
        this.inserirNivel2("DC", "Parâmetros para Contabilização", "sam.cliente.swing.tarefas.scc.SCC0101");
        this.inserirNivel2("DC", "Parâmetros para Lançamentos", "sam.cliente.swing.tarefas.scc.SCC0103");
        this.inserirNivel2("DC", "Parâmetros para o Financeiro", "sam.cliente.swing.tarefas.scc.SCC0104");
        this.inserirNivel2("DC", "Tabela de Percentual de Comissão", "sam.cliente.swing.tarefas.scc.SCC0105");
        this.inserirNivel2("DC", "Alinhamento de Valores", "sam.cliente.swing.tarefas.scc.SCC0102");
        this.inserirNivel2("DC", "Lançamentos Padrão", "sam.cliente.swing.tarefas.scc.SCC0106");
        this.inserirNivel2("DC", "Lançamentos Padrão por Representantes", "sam.cliente.swing.tarefas.scc.SCC0107");
        this.inserirNivel2("DC", "Cálculos Efetuados", "sam.cliente.swing.tarefas.scc.SCC0201");
        this.inserirNivel2("DC", "Excluir Cálculos", "sam.cliente.swing.tarefas.scc.SCC0202");
        this.inserirNivel2("DC", "Lançamentos", "sam.cliente.swing.tarefas.scc.SCC0301");
        this.inserirNivel2("DC", "Gerador de Lançamentos", "sam.cliente.swing.tarefas.scc.SCC0302");
        this.inserirNivel2("DC", "Gerador de Lançamentos Padrão", "sam.cliente.swing.tarefas.scc.SCC0303");
        this.inserirNivel2("DC", "Documentos", "sam.cliente.swing.tarefas.scc.SCC0401");
        this.inserirNivel2("DC", "Importa Documentos do Financeiro", "sam.cliente.swing.tarefas.scc.SCC0501");
        this.inserirNivel2("DC", "Atribuir Data de Crédito às Comissões", "sam.cliente.swing.tarefas.scc.SCC0601");
        this.inserirNivel2("DC", "Atribuir Percentual de Comissão por Documento", "sam.cliente.swing.tarefas.scc.SCC0602");
        this.inserirNivel2("DC", "Atribuir Percentual Comissão por Doc. Financeiro", "sam.cliente.swing.tarefas.scc.SCC0603");
        this.inserirNivel2("DC", "Cálculo das Comissões", "sam.cliente.swing.tarefas.scc.SCC0701");
        this.inserirNivel2("DC", "Cancelar Cálculos", "sam.cliente.swing.tarefas.scc.SCC0702");
        this.inserirNivel2("DC", "Lançar Comissões no Financeiro", "sam.cliente.swing.tarefas.scc.SCC0801");
        this.inserirNivel2("DC", "Lançar Comissões na Contabilidade", "sam.cliente.swing.tarefas.scc.SCC0901");
        this.inserirNivel2("DC", "Listar Demonstrativo das Comissões", "sam.cliente.swing.tarefas.scc.SCC5001");
        this.inserirNivel2("DC", "Listar Documentos", "sam.cliente.swing.tarefas.scc.SCC5002");
        // The description Lançamentos also appears at DC/01/10/00 above. This entry is
        // DC/01/24/00, so both are kept.
        this.inserirNivel2("DC", "Lançamentos", "sam.cliente.swing.tarefas.scc.SCC5003");

        // DD has ten level-2 entries with tasks, keyed DD/01/01/00 to DD/01/10/00. With every code
        // installed, its rows get menu1 15.
        this.inserirNivel1("DD", "Controle Orçamentário", null);
        this.inserirNivel2("DD", "Orçamento", "sam.cliente.swing.tarefas.sco.SCO0101");
        this.inserirNivel2("DD", "Aprovar Orçamento", "sam.cliente.swing.tarefas.sco.SCO0102");
        this.inserirNivel2("DD", "Alterar Orçamento", "sam.cliente.swing.tarefas.sco.SCO0201");
        this.inserirNivel2("DD", "Consultar Orçamento", "sam.cliente.swing.tarefas.sco.SCO0301");
        this.inserirNivel2("DD", "Excluir Orçamento", "sam.cliente.swing.tarefas.sco.SCO0401");
        this.inserirNivel2("DD", "Movimentação de Verbas", "sam.cliente.swing.tarefas.sco.SCO1001");
        this.inserirNivel2("DD", "Orçamento por Centros de Custo", "sam.cliente.swing.tarefas.sco.SCO1002");
        this.inserirNivel2("DD", "Orçamento por Naturezas", "sam.cliente.swing.tarefas.sco.SCO1003");
        this.inserirNivel2("DD", "Orçamento por Período", "sam.cliente.swing.tarefas.sco.SCO1005");
        this.inserirNivel2("DD", "Ficha Analítica de Verbas Orçamentárias", "sam.cliente.swing.tarefas.sco.SCO1004");

        // EA has thirty-six level-2 entries: four headings and thirty-two with tasks. With every
        // code installed, its rows get menu1 16.
        this.inserirNivel1("EA", "Recebimento e Faturamento", null);
        this.inserirNivel2("EA", "Cadastros", null);
        this.inserirNivel3("EA", "Manutenção de Documentos", "sam.cliente.swing.tarefas.srf.SRF0101");
        this.inserirNivel3("EA", "Projeção de Vendas", "sam.cliente.swing.tarefas.srf.SRF0102");
        this.inserirNivel3("EA", "Ajustes Fiscais", "sam.cliente.swing.tarefas.srf.SRF0103");
        this.inserirNivel3("EA", "Processos", "sam.cliente.swing.tarefas.srf.SRF0104");
        this.inserirNivel3("EA", "Rateio das Naturezas por Centros de Custo", "sam.cliente.swing.tarefas.srf.SRF0105");
        // First of thirty-two level-2 entries with tasks, keyed EA/01/02/00 to EA/01/33/00.
        this.inserirNivel2("EA", "Elaboração de Documentos", "sam.cliente.swing.tarefas.srf.SRF0201");
        this.inserirNivel2("EA", "Conhecimento de Transportes", "sam.cliente.swing.tarefas.srf.SRF0204");
        this.inserirNivel2("EA", "Gerar Arquivo da NFe", "sam.cliente.swing.tarefas.srf.SRF0205");
        this.inserirNivel2("EA", "Integrador MultiNFe", "sam.cliente.swing.tarefas.srf.SRF0216");
        this.inserirNivel2("EA", "Validador de Arquivo XML de NFe", "sam.cliente.swing.tarefas.srf.SRF0217");
        this.inserirNivel2("EA", "Gerenciador de Tráfego de NFe", "sam.cliente.swing.tarefas.srf.SRF0206");
        this.inserirNivel2("EA", "Gerenciador Manual de Tráfego de NFe", "sam.cliente.swing.tarefas.srf.SRF0207");
        this.inserirNivel2("EA", "Gerar Arquivo da NFS-e", "sam.cliente.swing.tarefas.srf.SRF0220");
        this.inserirNivel2("EA", "Roteiro de Entrega", "sam.cliente.swing.tarefas.srf.SRF0208");
        this.inserirNivel2("EA", "Retorno de Industrialização - Saída", "sam.cliente.swing.tarefas.srf.SRF0202");
        this.inserirNivel2("EA", "Retorno de Industrialização - Entrada", "sam.cliente.swing.tarefas.srf.SRF0203");
        this.inserirNivel2("EA", "Retorno de Industrialização - Sem Estoque", "sam.cliente.swing.tarefas.srf.SRF0209");
        this.inserirNivel2("EA", "Redução Z", "sam.cliente.swing.tarefas.srf.SRF0301");
        this.inserirNivel2("EA", "Atualizar Cupons por Redução Z", "sam.cliente.swing.tarefas.srf.SRF0302");
        this.inserirNivel2("EA", "Lote de Pedidos", "sam.cliente.swing.tarefas.srf.SRF1501");
        this.inserirNivel2("EA", "Listar Lote de Pedido", "sam.cliente.swing.tarefas.srf.SRF1502");
        this.inserirNivel2("EA", "Exclusão Múltipla de Lotes de Pedido", "sam.cliente.swing.tarefas.srf.SRF1503");
        this.inserirNivel2("EA", "Montagem de Lote de Pedidos/Cargas", "sam.cliente.swing.tarefas.srf.SRF1504");
        this.inserirNivel2("EA", "Resequenciar Pedidos no Lote", "sam.cliente.swing.tarefas.srf.SRF1505");
        this.inserirNivel2("EA", "Lote/Romaneio de Pedidos Simplificado", "sam.cliente.swing.tarefas.srf.SRF1510");
        this.inserirNivel2("EA", "Faturamento de Pedidos de Venda", "sam.cliente.swing.tarefas.srf.SRF2001");
        this.inserirNivel2("EA", "Alteração dos Parâmetros de Impressão", "sam.cliente.swing.tarefas.srf.SRF2501");
        this.inserirNivel2("EA", "Atualização dos Sistemas Integrados", "sam.cliente.swing.tarefas.srf.SRF2502");
        this.inserirNivel2("EA", "Recálculo Automático de Documentos", "sam.cliente.swing.tarefas.srf.SRF2503");
        this.inserirNivel2("EA", "Impressão de Documentos - IDM", "sam.cliente.swing.tarefas.srf.SRF3001");
        this.inserirNivel2("EA", "Exportar Documentos para Arquivo XML", "sam.cliente.swing.tarefas.srf.SRF0210");
        this.inserirNivel2("EA", "Importar Documentos de Arquivo XML", "sam.cliente.swing.tarefas.srf.SRF0211");
        this.inserirNivel2("EA", "Carta de Correção Eletrônica", "sam.cliente.swing.tarefas.srf.SRF0212");
        this.inserirNivel2("EA", "Inutilizar Documentos", "sam.cliente.swing.tarefas.srf.SRF0213");
        this.inserirNivel2("EA", "Importar XML de NFe", "sam.cliente.swing.tarefas.srf.SRF0215");
        this.inserirNivel2("EA", "Bloquear Documentos", "sam.cliente.swing.tarefas.srf.SRF0250");
        this.inserirNivel2("EA", "Exportar Nota Fiscal Padrão Pão de Açúcar", "sam.cliente.swing.tarefas.srf.SRF0290");
        // Heading 34, EA/01/34/00, with five children.
        this.inserirNivel2("EA", "FCI", null);
        this.inserirNivel3("EA", "Cálculo", "sam.cliente.swing.tarefas.srf.SRF0401");
        this.inserirNivel3("EA", "Ficha de Conteúdo de Importação - FCI", "sam.cliente.swing.tarefas.srf.SRF0402");
        this.inserirNivel3("EA", "Exclusão de Cálculos", "sam.cliente.swing.tarefas.srf.SRF0403");
        this.inserirNivel3("EA", "Exportar Arquivo", "sam.cliente.swing.tarefas.srf.SRF0404");
        this.inserirNivel3("EA", "Importar Arquivo", "sam.cliente.swing.tarefas.srf.SRF0405");
        // Heading 35, EA/01/35/00, with six children.
        this.inserirNivel2("EA", "MDF-e", null);
        this.inserirNivel3("EA", "MDFe - Manifesto Eletrônico de Documentos Fiscais", "sam.cliente.swing.tarefas.srf.SRF1601");
        this.inserirNivel3("EA", "Cancelar/Encerrar MDF-e", "sam.cliente.swing.tarefas.srf.SRF1605");
        this.inserirNivel3("EA", "Gerar MDF-e", "sam.cliente.swing.tarefas.srf.SRF1610");
        this.inserirNivel3("EA", "Gerar Arquivo MDF-e", "sam.cliente.swing.tarefas.srf.SRF1611");
        this.inserirNivel3("EA", "Gerenciador de Tráfego de MDF-e", "sam.cliente.swing.tarefas.srf.SRF1612");
        this.inserirNivel3("EA", "Impressão de MDF-e", "sam.cliente.swing.tarefas.srf.SRF1620");
        // Heading 36, the last in EA, with fifty-one children, the longest run of level-3 entries
        // in the table. Their level-3 values step by two, starting at 02.
        this.inserirNivel2("EA", "Listagens", null);
        this.inserirNivel3("EA", "Resumo Diário", "sam.cliente.swing.tarefas.srf.SRF8001");
        this.inserirNivel3("EA", "Resumo por Condição de Pagamento", "sam.cliente.swing.tarefas.srf.SRF8002");
        this.inserirNivel3("EA", "Resumo por Itens", "sam.cliente.swing.tarefas.srf.SRF8003");
        this.inserirNivel3("EA", "Resumo por Entidades", "sam.cliente.swing.tarefas.srf.SRF8004");
        this.inserirNivel3("EA", "Resumo por Representantes", "sam.cliente.swing.tarefas.srf.SRF8005");
        this.inserirNivel3("EA", "Resumo por Transportadoras", "sam.cliente.swing.tarefas.srf.SRF8006");
        this.inserirNivel3("EA", "Resumo por Municípios", "sam.cliente.swing.tarefas.srf.SRF8007");
        this.inserirNivel3("EA", "Resumo por Regiões", "sam.cliente.swing.tarefas.srf.SRF8008");
        this.inserirNivel3("EA", "Resumo por Estados", "sam.cliente.swing.tarefas.srf.SRF8009");
        this.inserirNivel3("EA", "Resumo por CFOP's", "sam.cliente.swing.tarefas.srf.SRF8010");
        this.inserirNivel3("EA", "Resumo por NCM", "sam.cliente.swing.tarefas.srf.SRF8011");
        this.inserirNivel3("EA", "Resumo por Parcelamento", "sam.cliente.swing.tarefas.srf.SRF8012");
        this.inserirNivel3("EA", "Resumo por CST/CSOSN", "sam.cliente.swing.tarefas.srf.SRF8013");
        this.inserirNivel3("EA", "Resumo por BC Crédito Pis/Cofins", "sam.cliente.swing.tarefas.srf.SRF8014");
        this.inserirNivel3("EA", "Resumo por Atividade Sujeita Cont. Previdenciária", "sam.cliente.swing.tarefas.srf.SRF8015");
        this.inserirNivel3("EA", "Resumo Anual por Entidade", "sam.cliente.swing.tarefas.srf.SRF8016");
        this.inserirNivel3("EA", "Resumo Anual por Item", "sam.cliente.swing.tarefas.srf.SRF8017");
        this.inserirNivel3("EA", "Documentos", "sam.cliente.swing.tarefas.srf.SRF8101");
        this.inserirNivel3("EA", "Documentos por Itens", "sam.cliente.swing.tarefas.srf.SRF8102");
        this.inserirNivel3("EA", "Documentos por Entidades", "sam.cliente.swing.tarefas.srf.SRF8103");
        this.inserirNivel3("EA", "Documentos por Representantes", "sam.cliente.swing.tarefas.srf.SRF8104");
        this.inserirNivel3("EA", "Documentos por Transportadoras", "sam.cliente.swing.tarefas.srf.SRF8105");
        this.inserirNivel3("EA", "Documentos por CFOP's", "sam.cliente.swing.tarefas.srf.SRF8106");
        this.inserirNivel3("EA", "Documentos por Estados", "sam.cliente.swing.tarefas.srf.SRF8107");
        this.inserirNivel3("EA", "Documentos por CST/CSOSN", "sam.cliente.swing.tarefas.srf.SRF8108");
        this.inserirNivel3("EA", "Análise de Documentos", "sam.cliente.swing.tarefas.srf.SRF8109");
        this.inserirNivel3("EA", "Documentos por BC Crédito Pis/Cofins", "sam.cliente.swing.tarefas.srf.SRF8110");
        this.inserirNivel3("EA", "Documentos por Atividade Sujeita C. Previdenciária", "sam.cliente.swing.tarefas.srf.SRF8111");
        this.inserirNivel3("EA", "Itens por Documentos", "sam.cliente.swing.tarefas.srf.SRF8201");
        this.inserirNivel3("EA", "Itens por Entidades", "sam.cliente.swing.tarefas.srf.SRF8202");
        this.inserirNivel3("EA", "Itens por Representantes", "sam.cliente.swing.tarefas.srf.SRF8203");
        this.inserirNivel3("EA", "Itens por Transportadoras", "sam.cliente.swing.tarefas.srf.SRF8204");
        this.inserirNivel3("EA", "Itens por Unidades de Negócio", "sam.cliente.swing.tarefas.srf.SRF8205");
        this.inserirNivel3("EA", "Itens Vendidos/Projetados por Mês", "sam.cliente.swing.tarefas.srf.SRF8206");
        this.inserirNivel3("EA", "Itens e Documentos por Entidade", "sam.cliente.swing.tarefas.srf.SRF8207");
        this.inserirNivel3("EA", "Itens por Estado", "sam.cliente.swing.tarefas.srf.SRF8208");
        this.inserirNivel3("EA", "Projeção por Itens", "sam.cliente.swing.tarefas.srf.SRF8301");
        this.inserirNivel3("EA", "Projeção por Entidades", "sam.cliente.swing.tarefas.srf.SRF8302");
        this.inserirNivel3("EA", "Projeção por Representantes", "sam.cliente.swing.tarefas.srf.SRF8303");
        this.inserirNivel3("EA", "Comissões por Representates", "sam.cliente.swing.tarefas.srf.SRF8501");
        this.inserirNivel3("EA", "Comissões por Itens", "sam.cliente.swing.tarefas.srf.SRF8502");
        this.inserirNivel3("EA", "Clientes a Prospectar", "sam.cliente.swing.tarefas.srf.SRF8503");
        this.inserirNivel3("EA", "Documentos Devolvidos", "sam.cliente.swing.tarefas.srf.SRF8504");
        this.inserirNivel3("EA", "Documentos Cancelados", "sam.cliente.swing.tarefas.srf.SRF8505");
        this.inserirNivel3("EA", "Retornos de Industrialização", "sam.cliente.swing.tarefas.srf.SRF8506");
        this.inserirNivel3("EA", "Controle de Fretes", "sam.cliente.swing.tarefas.srf.SRF8507");
        this.inserirNivel3("EA", "Carta de Correção", "sam.cliente.swing.tarefas.srf.SRF8508");
        this.inserirNivel3("EA", "Análise do Limite de Crédito", "sam.cliente.swing.tarefas.srf.SRF8509");
        this.inserirNivel3("EA", "Curva ABC de Entidades", "sam.cliente.swing.tarefas.srf.SRF8510");
        this.inserirNivel3("EA", "Curva ABC de Itens", "sam.cliente.swing.tarefas.srf.SRF8511");
        this.inserirNivel3("EA", "Itens dos Documentos por Entidade e Representante", "sam.cliente.swing.tarefas.srf.SRF8512");

        // EB has eight headings and no level-2 entries with tasks. With every code installed, its
        // rows get menu1 17.
        this.inserirNivel1("EB", "Gestão Contábil", null);
        this.inserirNivel2("EB", "Cadastros", null);
        this.inserirNivel3("EB", "Saldo Inicial", "sam.cliente.swing.tarefas.sgc.SGC0101");
        this.inserirNivel3("EB", "Classificação das Contas por Centros de Custo", "sam.cliente.swing.tarefas.sgc.SGC0102");
        this.inserirNivel3("EB", "Agrupamentos de Contas", "sam.cliente.swing.tarefas.sgc.SGC0103");
        this.inserirNivel3("EB", "Notas Explicativas", "sam.cliente.swing.tarefas.sgc.SGC0104");
        // Heading 2, EB/01/02/00, with nine children.
        this.inserirNivel2("EB", "Lançamentos", null);
        this.inserirNivel3("EB", "Lote de Lançamentos Contábeis", "sam.cliente.swing.tarefas.sgc.SGC0301");
        this.inserirNivel3("EB", "Lançamentos Contábeis", "sam.cliente.swing.tarefas.sgc.SGC0501");
        this.inserirNivel3("EB", "Cancelar a Contabilidade", "sam.cliente.swing.tarefas.sgc.SGC0502");
        this.inserirNivel3("EB", "Conciliar Contas", "sam.cliente.swing.tarefas.sgc.SGC0503");
        this.inserirNivel3("EB", "Analisador Contábil", "sam.cliente.swing.tarefas.sgc.SGC0504");
        this.inserirNivel3("EB", "Manutenção de Lançamentos", "sam.cliente.swing.tarefas.sgc.SGC0505");
        this.inserirNivel3("EB", "Atualizar Acumulados", "sam.cliente.swing.tarefas.sgc.SGC0601");
        this.inserirNivel3("EB", "Recompor Acumulados", "sam.cliente.swing.tarefas.sgc.SGC0602");
        this.inserirNivel3("EB", "Exportar Lançamentos Contábeis Padrão Contimatic", "sam.cliente.swing.tarefas.sgc.SGC2001");
        this.inserirNivel2("EB", "Planilhas", null);
        this.inserirNivel3("EB", "Planilha de Lançamentos Programados", "sam.cliente.swing.tarefas.sgc.SGC0701");
        this.inserirNivel3("EB", "Planilha Geradora de Lançamentos", "sam.cliente.swing.tarefas.sgc.SGC0401");
        this.inserirNivel3("EB", "Lançar Valores na Planilha Geradora de Lançamentos", "sam.cliente.swing.tarefas.sgc.SGC0402");
        this.inserirNivel2("EB", "Consultas", null);
        this.inserirNivel3("EB", "Consultar Contas Contábeis", "sam.cliente.swing.tarefas.sgc.SGC0901");
        this.inserirNivel3("EB", "Consultar Centros de Custo", "sam.cliente.swing.tarefas.sgc.SGC0902");
        // Heading 5, with ten children. Its Agrupamentos de Contas child (EB/01/05/04) repeats the
        // description of EB/01/01/06 under a different key.
        this.inserirNivel2("EB", "Listagens", null);
        this.inserirNivel3("EB", "Livro Diário Geral", "sam.cliente.swing.tarefas.sgc.SGC1001");
        this.inserirNivel3("EB", "Agrupamentos de Contas", "sam.cliente.swing.tarefas.sgc.SGC1002");
        this.inserirNivel3("EB", "Livro Razão", "sam.cliente.swing.tarefas.sgc.SGC1003");
        this.inserirNivel3("EB", "Balancete de Verificação", "sam.cliente.swing.tarefas.sgc.SGC1004");
        this.inserirNivel3("EB", "Balanço Patrimonial e DRE", "sam.cliente.swing.tarefas.sgc.SGC1005");
        this.inserirNivel3("EB", "Saldos dos Centros de Custo", "sam.cliente.swing.tarefas.sgc.SGC1006");
        this.inserirNivel3("EB", "Centros de Custo por Conta Contábil", "sam.cliente.swing.tarefas.sgc.SGC1007");
        this.inserirNivel3("EB", "Lançamentos por Centros de Custo", "sam.cliente.swing.tarefas.sgc.SGC1008");
        this.inserirNivel3("EB", "Conta Contábil por Centros de Custo", "sam.cliente.swing.tarefas.sgc.SGC1009");
        this.inserirNivel3("EB", "Livro Caixa", "sam.cliente.swing.tarefas.sgc.SGC1010");
        this.inserirNivel2("EB", "Encerramento", null);
        this.inserirNivel3("EB", "Determinar Exercício a Encerrar", "sam.cliente.swing.tarefas.sgc.SGC1101");
        this.inserirNivel3("EB", "Contabilizar DRE", "sam.cliente.swing.tarefas.sgc.SGC1102");
        this.inserirNivel3("EB", "Encerrar Exercício", "sam.cliente.swing.tarefas.sgc.SGC1103");
        this.inserirNivel3("EB", "Cancelar Encerramento do Exercício", "sam.cliente.swing.tarefas.sgc.SGC1104");
        this.inserirNivel2("EB", "Fechamento", null);
        this.inserirNivel3("EB", "Encerrar a Contabilidade", "sam.cliente.swing.tarefas.sgc.SGC1201");
        this.inserirNivel3("EB", "Bloquear Lançamentos", "sam.cliente.swing.tarefas.sgc.SGC1202");
        // Heading 8, the last in EB, with three children ending at EB/01/08/06.
        this.inserirNivel2("EB", "eLalur e eLacs", null);
        this.inserirNivel3("EB", "eLalur e eLacs - Parte A", "sam.cliente.swing.tarefas.sgc.SGC3001");
        this.inserirNivel3("EB", "eLalur e eLacs - Identificação da Conta na Parte B", "sam.cliente.swing.tarefas.sgc.SGC3002");
        this.inserirNivel3("EB", "eLalur e eLacs - Parte B sem Reflexo na Parte A", "sam.cliente.swing.tarefas.sgc.SGC3003");

        // EC has four level-2 entries, of which the third has a task and no children. With every
        // code installed, its rows get menu1 18.
        this.inserirNivel1("EC", "Ativo Permanente", null);
        this.inserirNivel2("EC", "Cadastros", null);
        this.inserirNivel3("EC", "Classificação Patrimonial", "sam.cliente.swing.tarefas.sap.SAP0101");
        this.inserirNivel3("EC", "Controle da Contabilização", "sam.cliente.swing.tarefas.sap.SAP0102");
        this.inserirNivel2("EC", "Manutenção de Bens", null);
        this.inserirNivel3("EC", "Imobilização de Bens", "sam.cliente.swing.tarefas.sap.SAP0103");
        this.inserirNivel3("EC", "Dividir Bens", "sam.cliente.swing.tarefas.sap.SAP0201");
        this.inserirNivel3("EC", "Reclassificar Bens", "sam.cliente.swing.tarefas.sap.SAP0301");
        this.inserirNivel3("EC", "Atribuir Novo Valor Justo", "sam.cliente.swing.tarefas.sap.SAP0302");
        this.inserirNivel3("EC", "Baixar Bens", "sam.cliente.swing.tarefas.sap.SAP0401");
        this.inserirNivel3("EC", "Agrupar Imobilizados", "sam.cliente.swing.tarefas.sap.SAP0701");
        this.inserirNivel3("EC", "Contabilizar Depreciação", "sam.cliente.swing.tarefas.sap.SAP0601");
        // Level-2 entry with a task at EC/01/03/00, placed between two headings. Its row has nv3 0
        // and a non-null tarefa.
        this.inserirNivel2("EC", "Consultar Ficha Patrimonial", "sam.cliente.swing.tarefas.sap.SAP0501");
        // Heading 4, with ten children keyed EC/01/04/02 to EC/01/04/20.
        this.inserirNivel2("EC", "Listagens", null);
        this.inserirNivel3("EC", "Resumo dos Bens por Clas. Patrimonial", "sam.cliente.swing.tarefas.sap.SAP1001");
        this.inserirNivel3("EC", "Resumo dos Bens por Centros de Custo", "sam.cliente.swing.tarefas.sap.SAP1002");
        this.inserirNivel3("EC", "Resumo da Depreciação por Clas. Patrimonial", "sam.cliente.swing.tarefas.sap.SAP1003");
        this.inserirNivel3("EC", "Resumo da Depreciação por Centros de Custo", "sam.cliente.swing.tarefas.sap.SAP1004");
        this.inserirNivel3("EC", "Bens por Clas. Patrimonial", "sam.cliente.swing.tarefas.sap.SAP1005");
        this.inserirNivel3("EC", "Bens por Centros de Custo", "sam.cliente.swing.tarefas.sap.SAP1006");
        this.inserirNivel3("EC", "Imobilizações", "sam.cliente.swing.tarefas.sap.SAP1007");
        this.inserirNivel3("EC", "Baixas", "sam.cliente.swing.tarefas.sap.SAP1008");
        this.inserirNivel3("EC", "Ficha Patrimonial", "sam.cliente.swing.tarefas.sap.SAP1009");
        this.inserirNivel3("EC", "Aquisições", "sam.cliente.swing.tarefas.sap.SAP1010");


        // ED has fourteen headings, several with a single child. The first, for example, gives
        // ED/01/01/00 and ED/01/01/02. With every code installed, its rows get menu1 19.
        this.inserirNivel1("ED", "Gestão de Tributos", null);
        this.inserirNivel2("ED", "MANAD", null);
        this.inserirNivel3("ED", "MANAD Contábil", "sam.cliente.swing.tarefas.sgt.SGT3201");
        this.inserirNivel2("ED", "GIA", null);
        this.inserirNivel3("ED", "Gia ICMS (São Paulo)", "sam.cliente.swing.tarefas.sgt.SGT5001");
        // Heading 3, ED/01/03/00, with six children.
        this.inserirNivel2("ED", "SINTEGRA", null);
        this.inserirNivel3("ED", "Sintegra (São Paulo)", "sam.cliente.swing.tarefas.sgt.SGT3001");
        this.inserirNivel3("ED", "Sintegra (Pernambuco)", "sam.cliente.swing.tarefas.sgt.SGT3002");
        this.inserirNivel3("ED", "Sintegra (Rio de Janeiro)", "sam.cliente.swing.tarefas.sgt.SGT3003");
        this.inserirNivel3("ED", "Sintegra (Tocantins)", "sam.cliente.swing.tarefas.sgt.SGT3004");
        this.inserirNivel3("ED", "Sintegra (Goiás)", "sam.cliente.swing.tarefas.sgt.SGT3005");
        this.inserirNivel3("ED", "Sintegra (Minas Gerais)", "sam.cliente.swing.tarefas.sgt.SGT3006");
        this.inserirNivel2("ED", "ECD", null);
        this.inserirNivel3("ED", "Escrituração Contábil Digital - ECD", "sam.cliente.swing.tarefas.sgt.SGT2001");
        this.inserirNivel2("ED", "ECF", null);
        this.inserirNivel3("ED", "Escrituração Contábil Fiscal - ECF", "sam.cliente.swing.tarefas.sgt.SGT2010");
        this.inserirNivel2("ED", "FCont", null);
        this.inserirNivel3("ED", "Lançamentos para FCont", "sam.cliente.swing.tarefas.sgt.SGT2502");
        this.inserirNivel3("ED", "FCont", "sam.cliente.swing.tarefas.sgt.SGT2501");
        // Heading 7, ED/01/07/00, with seven children.
        this.inserirNivel2("ED", "EFD Icms/Ipi", null);
        this.inserirNivel3("ED", "Parâmetros para a EFD", "sam.cliente.swing.tarefas.sgt.SGT1001");
        this.inserirNivel3("ED", "Obrigações à Recolher", "sam.cliente.swing.tarefas.sgt.SGT1002");
        this.inserirNivel3("ED", "Apuração do ICMS", "sam.cliente.swing.tarefas.sgt.SGT1010");
        this.inserirNivel3("ED", "Apuração do ICMS ST", "sam.cliente.swing.tarefas.sgt.SGT1011");
        this.inserirNivel3("ED", "Apuração do IPI", "sam.cliente.swing.tarefas.sgt.SGT1012");
        this.inserirNivel3("ED", "Apuração do ICMS Diferencial Alíquota", "sam.cliente.swing.tarefas.sgt.SGT1013");
        this.inserirNivel3("ED", "Escrituração Fiscal Digital - EFD", "sam.cliente.swing.tarefas.sgt.SGT1020");
        // Heading 8, ED/01/08/00, also with seven children.
        this.inserirNivel2("ED", "EFD Contribuições", null);
        this.inserirNivel3("ED", "Contribuição Retida na Fonte (F600)", "sam.cliente.swing.tarefas.sgt.SGT1501");
        this.inserirNivel3("ED", "Deduções Diversas (F700)", "sam.cliente.swing.tarefas.sgt.SGT1502");
        this.inserirNivel3("ED", "Operações Geradoras Contribuição e Créditos (F100)", "sam.cliente.swing.tarefas.sgt.SGT1503");
        this.inserirNivel3("ED", "Apuração de Receita para Pis/Cofins", "sam.cliente.swing.tarefas.sgt.SGT1510");
        this.inserirNivel3("ED", "Escrituração Fiscal Digital - Contribuições", "sam.cliente.swing.tarefas.sgt.SGT1520");
        this.inserirNivel3("ED", "Bens por Base de Cálculo", "sam.cliente.swing.tarefas.sgt.SGT1531");
        this.inserirNivel3("ED", "Documentos por Classificação de Receita", "sam.cliente.swing.tarefas.sgt.SGT1532");
        this.inserirNivel2("ED", "EFD REINF", null);
        this.inserirNivel3("ED", "Escrituração Fiscal Digital de Retenção - EFD-Reinf", "sam.cliente.swing.tarefas.sgt.SGT1820");
        this.inserirNivel2("ED", "REDF", null);
        this.inserirNivel3("ED", "REDF da Nota Fiscal Paulista", "sam.cliente.swing.tarefas.sgt.SGT4001");
        // Heading 11, ED/01/11/00, with six children.
        this.inserirNivel2("ED", "Imposto de Renda", null);
        this.inserirNivel3("ED", "Lançamentos de IR - Trabalhadores", "sam.cliente.swing.tarefas.sgt.SGT6003");
        this.inserirNivel3("ED", "Lançamentos de IR - Entidades", "sam.cliente.swing.tarefas.sgt.SGT6001");
        this.inserirNivel3("ED", "Parâmetros para IR, DIRF e DARF", "sam.cliente.swing.tarefas.sgt.SGT6002");
        this.inserirNivel3("ED", "DARF", "sam.cliente.swing.tarefas.sgt.SGT6010");
        this.inserirNivel3("ED", "Informes de Rendimentos", "sam.cliente.swing.tarefas.sgt.SGT6011");
        this.inserirNivel3("ED", "DIRF", "sam.cliente.swing.tarefas.sgt.SGT6020");
        this.inserirNivel2("ED", "IN 86", null);
        this.inserirNivel3("ED", "Parâmetros para a IN 86", "sam.cliente.swing.tarefas.sgt.SGT0102");
        this.inserirNivel3("ED", "IN 86", "sam.cliente.swing.tarefas.sgt.SGT3501");
        this.inserirNivel2("ED", "PER/DCOMP", null);
        this.inserirNivel3("ED", "PER/DCOMP", "sam.cliente.swing.tarefas.sgt.SGT7001");
        // Heading 14, the last in ED, keyed ED/01/14/00 with one child at /02.
        this.inserirNivel2("ED", "ISS", null);
        this.inserirNivel3("ED", "Gerar Arquivos de ISS", "sam.cliente.swing.tarefas.sgt.SGT8001");
        
        // EE has twenty-six level-2 entries with tasks, keyed EE/01/01/00 to EE/01/26/00. With
        // every code installed, its rows get menu1 20.
        this.inserirNivel1("EE", "Livros Fiscais", null);
        this.inserirNivel2("EE", "Apuração do ICMS e IPI", "sam.cliente.swing.tarefas.slf.SLF0101");
        this.inserirNivel2("EE", "Manutenção dos Lançamentos de ICMS e IPI", "sam.cliente.swing.tarefas.slf.SLF0201");
        this.inserirNivel2("EE", "Manutenção dos Lançamentos de Serviço", "sam.cliente.swing.tarefas.slf.SLF0202");
        this.inserirNivel2("EE", "Guias de Recolhimento", "sam.cliente.swing.tarefas.slf.SLF1001");
        this.inserirNivel2("EE", "CIAP", "sam.cliente.swing.tarefas.slf.SLF1101");
        this.inserirNivel2("EE", "Cálculo do Fator CIAP", "sam.cliente.swing.tarefas.slf.SLF1104");
        this.inserirNivel2("EE", "Ficha do CIAP", "sam.cliente.swing.tarefas.slf.SLF1102");
        this.inserirNivel2("EE", "Resumo do CIAP", "sam.cliente.swing.tarefas.slf.SLF1103");
        this.inserirNivel2("EE", "Bloquear Lançamentos", "sam.cliente.swing.tarefas.slf.SLF1110");
        this.inserirNivel2("EE", "Lançamentos I", "sam.cliente.swing.tarefas.slf.SLF4001");
        this.inserirNivel2("EE", "Lançamentos II", "sam.cliente.swing.tarefas.slf.SLF4002");
        this.inserirNivel2("EE", "Resumo dos Lançamentos", "sam.cliente.swing.tarefas.slf.SLF4003");
        this.inserirNivel2("EE", "Ocorrência por Lançamentos", "sam.cliente.swing.tarefas.slf.SLF4004");
        this.inserirNivel2("EE", "Itens dos Lançamentos", "sam.cliente.swing.tarefas.slf.SLF4005");
        this.inserirNivel2("EE", "Entidades/Itens por Valor Decrescente", "sam.cliente.swing.tarefas.slf.SLF4006");
        this.inserirNivel2("EE", "Resumo dos Lançamentos por CFOP e Alíquota", "sam.cliente.swing.tarefas.slf.SLF4007");
        this.inserirNivel2("EE", "Lançamentos por CFOP e UF", "sam.cliente.swing.tarefas.slf.SLF4008");
        this.inserirNivel2("EE", "Livro Registro de Entrada Modelo P1/P1A", "sam.cliente.swing.tarefas.slf.SLF5001");
        this.inserirNivel2("EE", "Livro Registro de Saídas Modelo P2/P2A", "sam.cliente.swing.tarefas.slf.SLF5002");
        this.inserirNivel2("EE", "Livro Resumo de Apuração de ICMS Modelo P9", "sam.cliente.swing.tarefas.slf.SLF5003");
        this.inserirNivel2("EE", "Livro Registro de Apuração de IPI Modelo P8", "sam.cliente.swing.tarefas.slf.SLF5004");
        this.inserirNivel2("EE", "Lista de Códigos de Emitentes Modelo P10", "sam.cliente.swing.tarefas.slf.SLF5010");
        this.inserirNivel2("EE", "Tabela de Código de Mercadorias Modelo P11", "sam.cliente.swing.tarefas.slf.SLF5011");
        this.inserirNivel2("EE", "Operações e Prestações Interestaduais - GI/ICMS", "sam.cliente.swing.tarefas.slf.SLF5012");
        this.inserirNivel2("EE", "Livro de Serviço Modelo 51/54", "sam.cliente.swing.tarefas.slf.SLF5020");
        this.inserirNivel2("EE", "Gerar Arquivo Padrão Contmatic", "sam.cliente.swing.tarefas.slf.SLF0901");

        // FA has five headings, with three, five, three, four and six children. With every code
        // installed, its rows get menu1 21.
        this.inserirNivel1("FA", "Recursos Humanos", null);
        this.inserirNivel2("FA", "Cadastros", null);
        this.inserirNivel3("FA", "Responsáveis dos Centros de Custo", "sam.cliente.swing.tarefas.srh.SRH0101");
        this.inserirNivel3("FA", "Anotações", "sam.cliente.swing.tarefas.srh.SRH0110");
        this.inserirNivel3("FA", "Impressão de Documentos - IDM", "sam.cliente.swing.tarefas.srh.SRH0120");
        this.inserirNivel2("FA", "P.P.P.", null);
        this.inserirNivel3("FA", "Movimentação Funcional", "sam.cliente.swing.tarefas.srh.SRH1001");
        this.inserirNivel3("FA", "Registros de CAT", "sam.cliente.swing.tarefas.srh.SRH1002");
        this.inserirNivel3("FA", "Registros Ambientais e Biológicos", "sam.cliente.swing.tarefas.srh.SRH1003");
        this.inserirNivel3("FA", "Registros de Exames Médicos Clínicos", "sam.cliente.swing.tarefas.srh.SRH1004");
        this.inserirNivel3("FA", "Emissão do PPP", "sam.cliente.swing.tarefas.srh.SRH8001");
        this.inserirNivel2("FA", "Equipamentos de Proteção", null);
        this.inserirNivel3("FA", "Equipamentos de Proteção", "sam.cliente.swing.tarefas.srh.SRH2001");
        this.inserirNivel3("FA", "Lançamentos de EPs", "sam.cliente.swing.tarefas.srh.SRH2002");
        this.inserirNivel3("FA", "EPs Vencidos", "sam.cliente.swing.tarefas.srh.SRH2050");
        this.inserirNivel2("FA", "Cursos e Treinamentos", null);
        this.inserirNivel3("FA", "Cursos e Treinamentos", "sam.cliente.swing.tarefas.srh.SRH2501");
        this.inserirNivel3("FA", "Lançamentos de Cursos e Treinamentos", "sam.cliente.swing.tarefas.srh.SRH2502");
        this.inserirNivel3("FA", "Cursos e Treinamentos não Realizados", "sam.cliente.swing.tarefas.srh.SRH2550");
        this.inserirNivel3("FA", "Ficha de Cursos e Treinamentos", "sam.cliente.swing.tarefas.srh.SRH2551");
        this.inserirNivel2("FA", "Currículos", null);
        this.inserirNivel3("FA", "Currículos", "sam.cliente.swing.tarefas.srh.SRH3001");
        this.inserirNivel3("FA", "Consulta de Currículos", "sam.cliente.swing.tarefas.srh.SRH3010");
        this.inserirNivel3("FA", "Currículos Invalidados", "sam.cliente.swing.tarefas.srh.SRH3020");
        this.inserirNivel3("FA", "Exclusão de Currículos", "sam.cliente.swing.tarefas.srh.SRH3021");
        this.inserirNivel3("FA", "Recrutamento de Trabalhadores", "sam.cliente.swing.tarefas.srh.SRH3022");
        this.inserirNivel3("FA", "Listagem de Currículos", "sam.cliente.swing.tarefas.srh.SRH3050");
        
        // FB has fourteen level-2 entries, mixing headings and entries with tasks. With every code
        // installed, its rows get menu1 22.
        this.inserirNivel1("FB", "Folha de Pagamento", null);
        this.inserirNivel2("FB", "Cadastros", null);
        this.inserirNivel3("FB", "Arquivo de Valores", "sam.cliente.swing.tarefas.sfp.SFP0101");
        this.inserirNivel3("FB", "Afastamentos", "sam.cliente.swing.tarefas.sfp.SFP0102");
        this.inserirNivel3("FB", "Ocorrências", "sam.cliente.swing.tarefas.sfp.SFP0103");
        this.inserirNivel3("FB", "Centros de Custo Vinculados a Entidades", "sam.cliente.swing.tarefas.sfp.SFP0104");
        this.inserirNivel3("FB", "Planilha Contábil", "sam.cliente.swing.tarefas.sfp.SFP0105");
        // Level-2 entry with a task at FB/01/02/00, so the heading that follows becomes 3.
        this.inserirNivel2("FB", "Afastamentos e Retornos", "sam.cliente.swing.tarefas.sfp.SFP0201");
        this.inserirNivel2("FB", "Reajuste de Salários", null);
        this.inserirNivel3("FB", "Reajuste de Salários", "sam.cliente.swing.tarefas.sfp.SFP0202");
        this.inserirNivel3("FB", "Histórico dos Reajustes de Salários", "sam.cliente.swing.tarefas.sfp.SFP0203");
        this.inserirNivel2("FB", "Férias", null);
        this.inserirNivel3("FB", "Cálculo de Férias Individuais", "sam.cliente.swing.tarefas.sfp.SFP1001");
        this.inserirNivel3("FB", "Cálculo de Férias Coletivas", "sam.cliente.swing.tarefas.sfp.SFP1002");
        this.inserirNivel3("FB", "Manutenção dos Registros de Férias", "sam.cliente.swing.tarefas.sfp.SFP1003");
        this.inserirNivel3("FB", "Último Período Aquisitivo", "sam.cliente.swing.tarefas.sfp.SFP1004");
        this.inserirNivel3("FB", "Emissão dos Avisos e Recibos de Férias", "sam.cliente.swing.tarefas.sfp.SFP1010");
        this.inserirNivel3("FB", "Relação das Férias Vencidas", "sam.cliente.swing.tarefas.sfp.SFP1011");
        this.inserirNivel3("FB", "Relação de Férias Pagas", "sam.cliente.swing.tarefas.sfp.SFP1012");
        // Another level-2 entry with a task, at FB/01/05/00, between two headings.
        this.inserirNivel2("FB", "Consulta de Trabalhadores", "sam.cliente.swing.tarefas.sfp.SFP0501");
        this.inserirNivel2("FB", "Rescisão", null);
        this.inserirNivel3("FB", "Cálculo da Rescisão", "sam.cliente.swing.tarefas.sfp.SFP2001");
        this.inserirNivel3("FB", "Manutenção dos Registros de Rescisão", "sam.cliente.swing.tarefas.sfp.SFP2002");
        this.inserirNivel3("FB", "Emissão dos Avisos e Rescisão", "sam.cliente.swing.tarefas.sfp.SFP2010");
        this.inserirNivel3("FB", "Emissão do Seguro Desemprego", "sam.cliente.swing.tarefas.sfp.SFP2011");
        this.inserirNivel2("FB", "13º Salário", null);
        this.inserirNivel3("FB", "Cálculo do 13° Salário", "sam.cliente.swing.tarefas.sfp.SFP3001");
        this.inserirNivel3("FB", "Manutenção do 13° Salário", "sam.cliente.swing.tarefas.sfp.SFP3002");
        this.inserirNivel2("FB", "Salários", null);
        this.inserirNivel3("FB", "Cálculo de Salários Coletivo", "sam.cliente.swing.tarefas.sfp.SFP4001");
        this.inserirNivel3("FB", "Cálculo de Salários Individual", "sam.cliente.swing.tarefas.sfp.SFP4002");
        this.inserirNivel3("FB", "Cancelamento de Cálculo", "sam.cliente.swing.tarefas.sfp.SFP4003");
        this.inserirNivel3("FB", "Encerramento de Cálculo", "sam.cliente.swing.tarefas.sfp.SFP4004");
        // Heading 9, with twenty-two children keyed FB/01/09/02 to FB/01/09/44.
        this.inserirNivel2("FB", "Listagem", null);
        this.inserirNivel3("FB", "Folha Analítica", "sam.cliente.swing.tarefas.sfp.SFP5001");
        this.inserirNivel3("FB", "Recibo de Pagamento", "sam.cliente.swing.tarefas.sfp.SFP5002");
        this.inserirNivel3("FB", "Impressão de Documentos - IDM", "sam.cliente.swing.tarefas.sfp.SFP5003");
        this.inserirNivel3("FB", "Emissão da GPS", "sam.cliente.swing.tarefas.sfp.SFP5004");
        this.inserirNivel3("FB", "Emissão de Cheques", "sam.cliente.swing.tarefas.sfp.SFP5005");
        this.inserirNivel3("FB", "Relação de Valores por Centro de Custo", "sam.cliente.swing.tarefas.sfp.SFP5006");
        this.inserirNivel3("FB", "Ficha Financeira", "sam.cliente.swing.tarefas.sfp.SFP5020");
        this.inserirNivel3("FB", "Ficha de Salário Família", "sam.cliente.swing.tarefas.sfp.SFP5021");
        this.inserirNivel3("FB", "Ficha de Registro de Empregados", "sam.cliente.swing.tarefas.sfp.SFP5022");
        this.inserirNivel3("FB", "Resumo de Trabalhadores por Centro de Custo", "sam.cliente.swing.tarefas.sfp.SFP5023");
        this.inserirNivel3("FB", "Relação de Contribuição Sindical", "sam.cliente.swing.tarefas.sfp.SFP5032");
        this.inserirNivel3("FB", "Relação para Depósitos", "sam.cliente.swing.tarefas.sfp.SFP5031");
        this.inserirNivel3("FB", "Relação de Valores por CAE", "sam.cliente.swing.tarefas.sfp.SFP5033");
        this.inserirNivel3("FB", "Relação de Valores por Eventos", "sam.cliente.swing.tarefas.sfp.SFP5034");
        this.inserirNivel3("FB", "Relação de Trabalhadores em Férias", "sam.cliente.swing.tarefas.sfp.SFP5036");
        this.inserirNivel3("FB", "Relação de Aniversariantes", "sam.cliente.swing.tarefas.sfp.SFP5037");
        this.inserirNivel3("FB", "Relação de Admitidos", "sam.cliente.swing.tarefas.sfp.SFP5038");
        this.inserirNivel3("FB", "Relação de Demitidos", "sam.cliente.swing.tarefas.sfp.SFP5039");
        this.inserirNivel3("FB", "Relação de Salários", "sam.cliente.swing.tarefas.sfp.SFP5040");
        this.inserirNivel3("FB", "Relação de Dependentes", "sam.cliente.swing.tarefas.sfp.SFP5041");
        this.inserirNivel3("FB", "Declaração de Encargo de Família para IR", "sam.cliente.swing.tarefas.sfp.SFP5060");
        this.inserirNivel3("FB", "Termo de Responsabilidade Salário Família", "sam.cliente.swing.tarefas.sfp.SFP5061");
        // Heading 10, FB/01/10/00, with thirteen children.
        this.inserirNivel2("FB", "Operações", null);
        this.inserirNivel3("FB", "Contabilização", "sam.cliente.swing.tarefas.sfp.SFP9001");
        this.inserirNivel3("FB", "SEFIP", "sam.cliente.swing.tarefas.sfp.SFP9002");
        this.inserirNivel3("FB", "Sefip12 - Informações Adicionais da Empresa", "sam.cliente.swing.tarefas.sfp.SFP9010");
        this.inserirNivel3("FB", "Sefip20 - Informações do Tomador", "sam.cliente.swing.tarefas.sfp.SFP9012");
        this.inserirNivel3("FB", "Sefip21 - Informações Adicionais do Tomador", "sam.cliente.swing.tarefas.sfp.SFP9011");
        this.inserirNivel3("FB", "CAGED", "sam.cliente.swing.tarefas.sfp.SFP9003");
        this.inserirNivel3("FB", "RAIS", "sam.cliente.swing.tarefas.sfp.SFP9004");
        this.inserirNivel3("FB", "MANAD", "sam.cliente.swing.tarefas.sfp.SFP9005");
        this.inserirNivel3("FB", "Exporta Valores ao SGT - Imposto de Renda", "sam.cliente.swing.tarefas.sfp.SFP9006");
        this.inserirNivel3("FB", "Gerar Arquivo GRRF.RE", "sam.cliente.swing.tarefas.sfp.SFP9007");
        this.inserirNivel3("FB", "Exclusão de Valores", "sam.cliente.swing.tarefas.sfp.SFP9008");
        this.inserirNivel3("FB", "Gerar Arquivo NIS", "sam.cliente.swing.tarefas.sfp.SFP9009");
        this.inserirNivel3("FB", "Qualificação Cadastral do e-Social", "sam.cliente.swing.tarefas.sfp.SFP9016");
        // Three level-2 entries with tasks, keyed FB/01/11/00 to FB/01/13/00.
        this.inserirNivel2("FB", "Remessa para Pagamento de Funcionários", "sam.cliente.swing.tarefas.sfp.SFP8001");
        this.inserirNivel2("FB", "Remessa para Holerite", "sam.cliente.swing.tarefas.sfp.SFP8002");
        this.inserirNivel2("FB", "Exportar Holerite para Txt", "sam.cliente.swing.tarefas.sfp.SFP8003");
        // Heading 14, the last in FB, with five children ending at FB/01/14/10.
        this.inserirNivel2("FB", "Provisão de Férias e 13ºSalário", null);
        this.inserirNivel3("FB", "Planilha Contábil p/ Prov. de Férias e 13° Salário", "sam.cliente.swing.tarefas.sfp.SFP4501");
        this.inserirNivel3("FB", "Provisão de Férias e 13° Salário", "sam.cliente.swing.tarefas.sfp.SFP4510");
        this.inserirNivel3("FB", "Excluir Provisões", "sam.cliente.swing.tarefas.sfp.SFP4511");
        this.inserirNivel3("FB", "Contabilizar Provisões", "sam.cliente.swing.tarefas.sfp.SFP4512");
        this.inserirNivel3("FB", "Provisão de Férias e 13º Salário", "sam.cliente.swing.tarefas.sfp.SFP4513");
        
        // FC has six headings. With every code installed, its rows get menu1 23.
        this.inserirNivel1("FC", "Controle de Acessos", null);
        this.inserirNivel2("FC", "Cadastros", null);
        this.inserirNivel3("FC", "Trabalhadores", "sam.cliente.swing.tarefas.sca.SCA0101");
        this.inserirNivel3("FC", "Ocorrências", "sam.cliente.swing.tarefas.sca.SCA0110");
        this.inserirNivel3("FC", "Manutenção de Ocorrências", "sam.cliente.swing.tarefas.sca.SCA0111");
        // Heading 2, FC/01/02/00, with thirteen children.
        this.inserirNivel2("FC", "Pontos", null);
        this.inserirNivel3("FC", "Pontos", "sam.cliente.swing.tarefas.sca.SCA0120");
        this.inserirNivel3("FC", "Importar Pontos do REP", "sam.cliente.swing.tarefas.sca.SCA0501");
        this.inserirNivel3("FC", "Consultar Pontos", "sam.cliente.swing.tarefas.sca.SCA0701");
        this.inserirNivel3("FC", "Criar Pontos Não Marcados", "sam.cliente.swing.tarefas.sca.SCA0502");
        this.inserirNivel3("FC", "Consistir Pontos", "sam.cliente.swing.tarefas.sca.SCA0503");
        this.inserirNivel3("FC", "Cancelar DSR", "sam.cliente.swing.tarefas.sca.SCA0504");
        this.inserirNivel3("FC", "Exclusão de Pontos", "sam.cliente.swing.tarefas.sca.SCA0121");
        this.inserirNivel3("FC", "Compensar Horas Extras e Faltas", "sam.cliente.swing.tarefas.sca.SCA0505");
        this.inserirNivel3("FC", "Bloquear Acesso aos Pontos", "sam.cliente.swing.tarefas.sca.SCA0506");
        this.inserirNivel3("FC", "Manutenção de Eventos", "sam.cliente.swing.tarefas.sca.SCA0507");
        this.inserirNivel3("FC", "Exportar Pontos por Eventos em Txt", "sam.cliente.swing.tarefas.sca.SCA0508");
        this.inserirNivel3("FC", "Horas Extras na Interjornada", "sam.cliente.swing.tarefas.sca.SCA0509");
        this.inserirNivel3("FC", "Verificação Visual da H.E. Interjornada", "sam.cliente.swing.tarefas.sca.SCA0510");
        this.inserirNivel2("FC", "Listagens", null);
        this.inserirNivel3("FC", "Pontos para a Folha de Pagamento", "sam.cliente.swing.tarefas.sca.SCA1001");
        this.inserirNivel3("FC", "Horas Extras e Faltas a Compensar", "sam.cliente.swing.tarefas.sca.SCA2001");
        this.inserirNivel3("FC", "Trabalhadores com Faltas", "sam.cliente.swing.tarefas.sca.SCA2002");
        this.inserirNivel3("FC", "Trabalhadores com Horas Extras", "sam.cliente.swing.tarefas.sca.SCA2003");
        this.inserirNivel3("FC", "Pontos", "sam.cliente.swing.tarefas.sca.SCA2004");
        this.inserirNivel3("FC", "Pontos por Acesso", "sam.cliente.swing.tarefas.sca.SCA2005");
        this.inserirNivel3("FC", "Marcações", "sam.cliente.swing.tarefas.sca.SCA2006");
        this.inserirNivel3("FC", "Pontos por Eventos", "sam.cliente.swing.tarefas.sca.SCA2007");
        this.inserirNivel3("FC", "Pontos Analíticos", "sam.cliente.swing.tarefas.sca.SCA2008");
        this.inserirNivel3("FC", "Cartão de Ponto", "sam.cliente.swing.tarefas.sca.SCA2009");
        this.inserirNivel3("FC", "Relação de Trabalhadores em Faltas no Dia", "sam.cliente.swing.tarefas.sca.SCA2010");
        this.inserirNivel3("FC", "Verificações por Acesso", "sam.cliente.swing.tarefas.sca.SCA2011");
        this.inserirNivel2("FC", "Obrigações Legais", null);
        this.inserirNivel3("FC", "Arquivo Fonte de Dados Tratados", "sam.cliente.swing.tarefas.sca.SCA2102");
        this.inserirNivel3("FC", "Arquivo de Controle de Jornada p/ Efeitos Fiscais", "sam.cliente.swing.tarefas.sca.SCA2103");
        this.inserirNivel3("FC", "Espelho de Ponto Eletrônico", "sam.cliente.swing.tarefas.sca.SCA2101");
        // Heading 5 has the same description as the block's level-1 entry but a different key:
        // FC/01/05/00 against FC/01/00/00.
        this.inserirNivel2("FC", "Controle de Acessos", null);
        this.inserirNivel3("FC", "Cadastro de Acessantes", "sam.cliente.swing.tarefas.sca.SCA9001");
        this.inserirNivel3("FC", "Tipo de Acessos", "sam.cliente.swing.tarefas.sca.SCA9002");
        this.inserirNivel3("FC", "Importar Acessos", "sam.cliente.swing.tarefas.sca.SCA9011");
        this.inserirNivel3("FC", "Consistir Acessos", "sam.cliente.swing.tarefas.sca.SCA9013");
        this.inserirNivel3("FC", "Excluir Acessos", "sam.cliente.swing.tarefas.sca.SCA9014");
        this.inserirNivel3("FC", "Consultar Acessos", "sam.cliente.swing.tarefas.sca.SCA9030");
        this.inserirNivel3("FC", "Lançamentos de Acessos", "sam.cliente.swing.tarefas.sca.SCA9010");
        this.inserirNivel3("FC", "Listar Acessos", "sam.cliente.swing.tarefas.sca.SCA9050");
        // Heading 6, the last in FC, with six children ending at FC/01/06/12.
        this.inserirNivel2("FC", "Banco de Horas", null);
        this.inserirNivel3("FC", "Banco de Horas", "sam.cliente.swing.tarefas.sca.SCA3001");
        this.inserirNivel3("FC", "Atualizar Banco de Horas", "sam.cliente.swing.tarefas.sca.SCA3002");
        this.inserirNivel3("FC", "Eliminar Horas Pagas", "sam.cliente.swing.tarefas.sca.SCA3003");
        this.inserirNivel3("FC", "Quitação de Horas do Banco", "sam.cliente.swing.tarefas.sca.SCA3004");
        this.inserirNivel3("FC", "Banco de Horas Analítico", "sam.cliente.swing.tarefas.sca.SCA3010");
        this.inserirNivel3("FC", "Resumo do Banco de Horas", "sam.cliente.swing.tarefas.sca.SCA3011");
        
        // GA has twelve level-2 entries with tasks, keyed GA/01/01/00 to GA/01/12/00. With every
        // code installed it is the 24th block and gets menu1 24. After the last call, this
        // instance is left with niv2 at 12 and niv3 at 1.
        this.inserirNivel1("GA", "Gestão de Expedição", null);
        this.inserirNivel2("GA", "Ocorrências para Veículos", "sam.cliente.swing.tarefas.sge.SGE0101");
        this.inserirNivel2("GA", "View da Expedição e Criação de Cargas", "sam.cliente.swing.tarefas.sge.SGE1001");
        this.inserirNivel2("GA", "Consulta de Cargas", "sam.cliente.swing.tarefas.sge.SGE1005");
        this.inserirNivel2("GA", "Consulta de Documentos", "sam.cliente.swing.tarefas.sge.SGE1006");
        this.inserirNivel2("GA", "Check-Out de Veículos", "sam.cliente.swing.tarefas.sge.SGE1010");
        this.inserirNivel2("GA", "Aprovar Check-Out", "sam.cliente.swing.tarefas.sge.SGE1011");
        this.inserirNivel2("GA", "Desaprovar Check-Out", "sam.cliente.swing.tarefas.sge.SGE1012");
        this.inserirNivel2("GA", "Check-In de Veículos", "sam.cliente.swing.tarefas.sge.SGE1015");
        this.inserirNivel2("GA", "Exclusão de Cargas", "sam.cliente.swing.tarefas.sge.SGE1020");
        this.inserirNivel2("GA", "Ordem de Viagem", "sam.cliente.swing.tarefas.sge.SGE1050");
        this.inserirNivel2("GA", "Extrato da Carga", "sam.cliente.swing.tarefas.sge.SGE1051");
        this.inserirNivel2("GA", "Valores da Carga", "sam.cliente.swing.tarefas.sge.SGE1052");
    }
    
    /*
     *  Metodos para inserir os níveis na classe MultiKeyMap.
     */
    private void inserirNivel1(final String sistema, final String descricao, final String tarefa) {
        // Zera os niveis 2 e 3.
        this.niv2 = 0;
        // Both counters must be reset so that a new block's keys restart at XX/01/00/00. Without
        // the reset, the first level-2 entry of a block would continue counting from the previous
        // block.
        this.niv3 = 0;
        // Stores the level-1 entry with nv2 0 and nv3 0, the only pair atribuirMenuPadraoMultitec
        // counts as a new block. carregarMenu leaves niv3 at 1 afterwards, and the next
        // inserirNivel2 sets it back to 0.
        this.carregarMenu(sistema, descricao, tarefa);
    }
    
    /**
     * Adds a level-2 entry to the current block and makes it the parent of the level-3 calls that
     * follow. For example, the third inserirNivel2 in a block produces the key XX/01/03/00.
     */
    private void inserirNivel2(final String sistema, final String descricao, final String tarefa) {
        // Avança o nivel 2.
        this.niv2++;
        // Zera nivel 3.
        this.niv3 = 0;
        // Stored with niv3 at 0, so the entry counts as level 2. carregarMenu then sets niv3 to 1,
        // and the next inserirNivel3 raises it to 2.
        this.carregarMenu(sistema, descricao, tarefa);
    }
    
    /**
     * Adds a child under the most recent level-2 entry. It relies on inserirNivel2 having run
     * earlier in the block; right after inserirNivel1, niv2 is still 0 and the child would be
     * stored with nv2 0.
     */
    private void inserirNivel3(final String sistema, final String descricao, final String tarefa) {
        // Avança o nivel 3.
        this.niv3++;
        // The previous carregarMenu left niv3 odd, so this increment produces the even value used
        // in the key: 1 becomes 2 for the first child, and 3 becomes 4 for the second.
        this.carregarMenu(sistema, descricao, tarefa);
    }
    
    /**
     * Forms the key from the system code, the constant 01 and the two counters, each padded to two
     * digits. For example, BA with niv2 5 and niv3 4 gives BA/01/05/04. It puts five columns under
     * that key, records the code in sistemasJaIncluidos and then advances niv3. The key is an
     * entry's only identity, so two calls with the same code and counters would write to the same
     * key.
     */
    private void carregarMenu(final String sistema, final String descricao, final String tarefa) {
        
        // Chave da entrada na tabela de menu.
        String chave = sistema + "/" + this.format.format(1) + "/" + this.format.format(this.niv2) + "/" + this.format.format(this.niv3);
        // Gerando a entrada...
        this.menu.put(chave, "sistema", sistema);
        // The full description is stored here. The 50-character cut happens only when
        // atribuirMenuPadraoMultitec writes rows, so the map keeps the complete text.
        this.menu.put(chave, "descr", descricao);
        // Null for level-1 entries and for headings; it is stored as given and copied unchanged
        // into the row's tarefa.
        this.menu.put(chave, "tarefa", tarefa);
        // The levels are stored as their own columns even though the key already contains them, so
        // the write loop reads them with getValorInteger instead of parsing the key string.
        this.menu.put(chave, "nv2", this.niv2);
        // Stored before the increment at the end of this method, so it holds the same value that
        // was written into the key.
        this.menu.put(chave, "nv3", this.niv3);
        // Adding a code that is already present leaves the set unchanged, so it grows only on the
        // level-1 entry of each block.
        this.sistemasJaIncluidos.add(sistema);
        // Incrementa o 3º nível para ficar apto na próxima entrada.
        this.niv3++;
    }
}
