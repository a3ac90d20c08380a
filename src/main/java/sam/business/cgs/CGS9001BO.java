/*
 * Copies the rows of the tables named in a caller-given list from the company passed to
 * copiarCadastros into the system's active company, all inside one transaction. copiarCadastros
 * checks its input and opens the transaction. It then sends each table name either to
 * efetuaCopiaSimples, when the name is in tabelasCopiaSimples, or to efetuaCopiaComFk otherwise,
 * and finally commits or rolls back. Both copy methods read source rows page by page through
 * provDao and clone each one with duplicarRegistro. efetuaCopiaComFk also re-points references to
 * active-company rows found by code, so the order of the list decides which lookups succeed.
 */
package sam.business.cgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab02DAO;
import sam.dao.cgs.Ab041DAO;
import sam.dao.cgs.Ab04DAO;
import sam.dao.cgs.Ab10DAO;
import sam.dao.cgs.Ab11DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab14DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab16DAO;
import sam.dao.cgs.Ab17DAO;
import sam.dao.cgs.Ab182DAO;
import sam.dao.cgs.Ab183DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab22DAO;
import sam.dao.cgs.Ab23DAO;
import sam.dao.cgs.Ab24DAO;
import sam.dao.cgs.Ab25DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab35DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab45DAO;
import sam.dao.cgs.Ab49DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.cgs.Ab861DAO;
import sam.dao.cgs.Ab86DAO;
import sam.dao.cgs.Ab92DAO;
import sam.dao.cgs.Ab931DAO;
import sam.dao.cgs.Ab932DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.cgs.Ab94DAO;
import sam.dao.cgs.Ab95DAO;
import sam.dao.cgs.CGSProvDAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb04DAO;
import sam.dao.sfp.Fb30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.EntidadeMultitec;
import sam.types.exception.UniqueConstraintException;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab12;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab182;
import cadastro.Ab183;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab24;
import cadastro.Ab25;
import cadastro.Ab31;
import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab49;
import cadastro.Ab59;
import cadastro.Ab80;
import cadastro.Ab86;
import cadastro.Ab861;
import cadastro.Ab92;
import cadastro.Ab93;
import cadastro.Ab931;
import cadastro.Ab932;
import cadastro.Ab94;
import cadastro.Ab95;
import sam.vo.sfp.Fb04;
import sam.vo.sfp.Fb30;

/**
 * Gets openTransaction, isCancelado and getVariaveisDoSistema from ProcessoMultitec. Cancellation
 * and the active company come from that inherited state, not from arguments. Every field is set
 * when the object is built and only read afterwards, so a single instance holds no per-copy state
 * between calls.
 */
public class CGS9001BO extends ProcessoMultitec {

    /**
     * Table-specific DAOs, each fetched once from RootDAO.factory. Most branches below call
     * findByUniqueKey on them with a code taken from the clone's current reference, and they treat
     * a null result as absent from the active company, as their error messages say.
     */
    private Ab02DAO ab02Dao = RootDAO.factory.getAb02DAO();
    private Ab04DAO ab04Dao = RootDAO.factory.getAb04DAO();
    private Ab041DAO ab041Dao = RootDAO.factory.getAb041DAO();
    private Ab10DAO ab10Dao = RootDAO.factory.getAb10DAO();
    private Ab11DAO ab11Dao = RootDAO.factory.getAb11DAO();
    private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
    private Ab13DAO ab13Dao = RootDAO.factory.getAb13DAO();
    private Ab14DAO ab14Dao = RootDAO.factory.getAb14DAO();
    private Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
    private Ab16DAO ab16Dao = RootDAO.factory.getAb16DAO();
    private Ab17DAO ab17Dao = RootDAO.factory.getAb17DAO();
    private Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();
    private Ab182DAO ab182Dao = RootDAO.factory.getAb182DAO();
    private Ab183DAO ab183Dao = RootDAO.factory.getAb183DAO();
    private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
    private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
    private Ab22DAO ab22Dao = RootDAO.factory.getAb22DAO();
    private Ab23DAO ab23Dao = RootDAO.factory.getAb23DAO();
    private Ab24DAO ab24Dao = RootDAO.factory.getAb24DAO();
    private Ab25DAO ab25Dao = RootDAO.factory.getAb25DAO();
    private Ab31DAO ab31Dao = RootDAO.factory.getAb31DAO();
    private Ab35DAO ab35Dao = RootDAO.factory.getAb35DAO();
    private Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
    private Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
    private Ab45DAO ab45Dao = RootDAO.factory.getAb45DAO();
    private Ab49DAO ab49Dao = RootDAO.factory.getAb49DAO();
    private Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
    private Ab59DAO ab59Dao = RootDAO.factory.getAb59DAO();
    private Ab60DAO ab60Dao = RootDAO.factory.getAb60DAO();
    private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
    private Ab86DAO ab86Dao = RootDAO.factory.getAb86DAO();
    private Ab861DAO ab861Dao = RootDAO.factory.getAb861DAO();
    private Ab92DAO ab92Dao = RootDAO.factory.getAb92DAO();
    private Ab93DAO ab93Dao = RootDAO.factory.getAb93DAO();
    private Ab931DAO ab931Dao = RootDAO.factory.getAb931DAO();
    private Ab932DAO ab932Dao = RootDAO.factory.getAb932DAO();
    private Ab94DAO ab94Dao = RootDAO.factory.getAb94DAO();
    private Ab95DAO ab95Dao = RootDAO.factory.getAb95DAO();
    /**
     * The Fb04 and Fb30 DAOs come from the sfp package but are used the same way as the Ab ones.
     * They save the FB04 and FB30 clones after those clones' references are re-pointed.
     */
    private Fb04DAO fb04Dao = RootDAO.factory.getFb04DAO();
    private Fb30DAO fb30Dao = RootDAO.factory.getFb30DAO();

    /**
     * A generic DAO driven by table name or class. It serves the delete before an overwrite, the
     * paged read of source rows, the raw load in duplicarRegistro and the save of simple copies.
     * So every table goes through it, whatever branch handles the rest.
     */
    private CGSProvDAO provDao = RootDAO.factory.getCGSProvDAO();

    /**
     * Names of tables whose rows are cloned and saved with no reference remapping. copiarCadastros
     * compares an upper-cased table name against these entries with contains, so every entry must
     * stay upper case to be matched.
     */
    public static final List<String> tabelasCopiaSimples = new ArrayList<String>(
            Arrays.asList(
                    new String[] { "AB01", "AB02", "AB07", "AB08", "AB09", "AB10", "AB11", "AB13", "AB14", "AB15",
                            "AB19", "AB23", "AB41", "AB52", "AB54", "AB71", "AB77", "AB90", "AB91", "AB92" }));

    /**
     * The dispatch in copiarCadastros never reads this list. Any name not in tabelasCopiaSimples
     * goes to efetuaCopiaComFk, and only the names that have a branch there get their references
     * re-pointed and saved.
     */
    public static final List<String> tabelasCopiaFk = new ArrayList<String>(
            Arrays.asList(
                    new String[] { "AB12", "AB18", "AB20", "AB21", "AB24", "AB25", "AB35", "AB36", "AB43", "AB49", "AB59", "AB86", "AB93", "AB94", "AB95", "FB04", "FB30" }));

    /**
     * Runs the whole copy as one unit of work, so either every listed table is copied or, on any
     * exception, the transaction is rolled back. Tables are handled in list order. A table whose
     * rows reference another table needs that table earlier in the list, unless its rows already
     * exist in the active company. Example: [AB19, AB12] lets each Ab12 find its Ab19 situation,
     * while [AB12, AB19] throws on the first Ab12 whose Ab19 code is still missing.
     */
    public void copiarCadastros(Aa65 empresa, List<Aa12> cadastros, boolean sobrescrever) throws ValidacaoException, Exception,
            ThreadCanceladaException {
        Transaction transaction = null;
        try {

            // Both checks run before the transaction is opened, so on these paths the catch and
            // finally blocks call rollback and closeSession with a null transaction.
            if (empresa == null) {
                throw new ValidacaoException("Nenhuma empresa destino foi informada.");
            }

            // A null list and an empty list are rejected the same way. With nothing to copy, no
            // transaction is ever opened.
            if ((cadastros == null) || (cadastros.size() == 0)) {
                throw new ValidacaoException("Nenhum cadastro foi informado para cópia.");
            }

            // The transaction is opened and begun before the loop, and it stays open for every
            // table. Everything the copy methods save belongs to it until the single commit below.
            transaction = super.openTransaction();
            transaction.beginTransaction();

            // Tables run strictly in the caller's order. Later tables can then resolve references
            // to rows saved by earlier ones within the same transaction.
            for (Aa12 tabela : cadastros) {
                // Cancellation is checked once per table, not per page or row. A large table
                // therefore copies to its end before the request is noticed, and the throw then
                // reaches the catch blocks, which roll back everything copied so far.
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // Upper-casing makes the match case-insensitive against the upper-case entries: a
                // table named "ab01" matches "AB01" and goes to efetuaCopiaSimples. A null name
                // would throw NullPointerException here, which the generic catch rolls back and
                // rethrows.
                if (tabelasCopiaSimples.contains(tabela.getAa12nome().toUpperCase())) {
                    efetuaCopiaSimples(sobrescrever, tabela, empresa);
                } else {
                    efetuaCopiaComFk(sobrescrever, tabela, empresa);
                }
            }

            // There is one commit, reached only after every table has been copied. A failure in
            // the last table still undoes the first.
            RootDAO.commit(transaction);
        } catch (ValidacaoException e) {
            // The exception is replaced by a new ValidacaoException that carries only the message.
            // The original stack trace and cause are not kept in what the caller receives.
            RootDAO.rollback(transaction);
            throw new ValidacaoException(e.getMessage());
        } catch (UniqueConstraintException e) {
            // A unique-key clash raised by a save is rolled back and reported to the caller as a
            // ValidacaoException with the same message. This can happen, for example, when
            // sobrescrever is false and the active company already holds a row with the same code.
            RootDAO.rollback(transaction);
            throw new ValidacaoException(e.getMessage());
        } catch (BancoDadosException e) {
            // Database errors are also rolled back and turned into ValidacaoException with the
            // same message. Callers therefore see one exception type for the three checked
            // failures.
            RootDAO.rollback(transaction);
            throw new ValidacaoException(e.getMessage());
        } catch (Exception e) {
            // Anything else, reflection failures from duplicarRegistro included, is rolled back
            // and rethrown unchanged.
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            // The session is closed on every path, after commit or after rollback. The transaction
            // object must not be used again after this call.
            RootDAO.closeSession(transaction);
        }
    }

    /**
     * Copies one table without touching references. Each source row is cloned, given the active
     * company, and saved through provDao. References the clone carries are left exactly as they
     * were loaded, so only tables whose rows need no remapping belong in tabelasCopiaSimples.
     */
    private void efetuaCopiaSimples(boolean sobrescrever, Aa12 tabela, Aa65 empresa) throws Exception {
        // se for pra apagar todos, apaga primeiro e cria todos de novo
        if (sobrescrever) {
            // The delete runs before any row is read. With sobrescrever false nothing is deleted,
            // and a clashing code surfaces as UniqueConstraintException from the save.
            provDao.deleteAllEmpresaLogada(tabela.getAa12nome());
        }

        // A null key is passed to findAllByEmpresa when the table needs no particular order.
        String chaveOrdenacao = null;
        if (tabela.getAa12nome().equalsIgnoreCase("AB18")) {
            chaveOrdenacao = "ab18codigo";
        }

        // Pages are numbered from 0. findAllByEmpresa is called again with each next number until
        // it returns an empty list.
        int pagina = 0;
        // Rows are read by the id of the company passed in. Copies get the system's active company
        // in duplicarRegistro instead.
        List registros = provDao.findAllByEmpresa(tabela.getAa12nome(), empresa.getAa65id(), chaveOrdenacao, pagina);

        // The loop stops at the first empty page. A table with no rows for that company saves
        // nothing and returns at once.
        while (registros.size() > 0) {
            for (EntidadeMultitec multitec : (List<EntidadeMultitec>) registros) {
                // The clone keeps every field of the source row except id, version and company,
                // which duplicarRegistro resets.
                EntidadeMultitec copia = duplicarRegistro(multitec);
                provDao.saveOrUpdate(copia);
            }

            // The page number moves on only after every row of the current page has been saved, so
            // rows are processed in page order.
            pagina++;
            registros = provDao.findAllByEmpresa(tabela.getAa12nome(), empresa.getAa65id(), chaveOrdenacao, pagina);
        }
    }

    /**
     * Copies one table whose rows point at other rows. Each clone has its references replaced by
     * active-company rows looked up by code. Some branches also clone child rows and save them
     * with the parent. Strict lookups throw ValidacaoException when the target is missing. Lenient
     * lookups simply store whatever the DAO returns, null included.
     */
    private void efetuaCopiaComFk(boolean sobrescrever, Aa12 tabela, Aa65 empresa) throws Exception {
        // se for pra apagar todos, apaga primeiro e cria todos de novo
        if (sobrescrever) {
            // AB18 goes through deleteAb18AndFilhasEmpresaLogada instead of the generic delete.
            // The rows it copies also carry Ab182 and Ab183 children.
            if (tabela.getAa12nome().equalsIgnoreCase("AB18")) {
                provDao.deleteAb18AndFilhasEmpresaLogada();
            } else {
                provDao.deleteAllEmpresaLogada(tabela.getAa12nome());
            }
        }

        // These three tables reference rows of their own table by code. Reading them in code order
        // lets a parent be saved before the children that look it up. Example: an Ab21 account
        // whose parent code sorts before its own finds that parent already copied. Without the
        // key, the parent could arrive on a later page and the lookup would fail.
        String chaveOrdenacao = null;
        if (tabela.getAa12nome().equalsIgnoreCase("AB18")) {
            chaveOrdenacao = "ab18codigo";
        } else if (tabela.getAa12nome().equalsIgnoreCase("AB20")) {
            chaveOrdenacao = "ab20codigo";
        } else if (tabela.getAa12nome().equalsIgnoreCase("AB21")) {
            chaveOrdenacao = "ab21codigo";
        }

        // Paging works as in efetuaCopiaSimples: pages from 0, read by the given company's id,
        // stopping at the first empty page.
        int pagina = 0;
        List registros = provDao.findAllByEmpresa(tabela.getAa12nome(), empresa.getAa65id(), chaveOrdenacao, pagina);

        // Maps source Ab93 ids to the new Ab93 ids. It is filled only by the AB93 branch and
        // is kept across pages, so it holds the events of the current and earlier pages.
        Map map = new HashMap();

        // The first pass over a page saves every clone. For AB93, a second pass after the row loop
        // revisits the same page to fix links between events.
        while (registros.size() > 0) {
            
            // multitec is the source row as read. Its id is used for the child lookups below,
            // while copia is what gets saved.
            for (EntidadeMultitec multitec : (List<EntidadeMultitec>) registros) {
                // The clone is made before the branch is chosen. Every branch therefore starts
                // from an object with no id, version 1 and the active company.
                EntidadeMultitec copia = duplicarRegistro(multitec);

                // Table names are compared ignoring case, so these branch tests match whatever
                // case the caller used.
                if (tabela.getAa12nome().equalsIgnoreCase("AB12")) {
                    Ab12 registro = (Ab12) copia;

                    // The first argument to the Ab19 lookups varies by field and must be copied
                    // exactly when a lookup is added or moved. This Ab12 lookup is strict, so AB19
                    // must precede AB12 or already exist.
                    Ab19 encontrado = ab19Dao.findByUniqueKey(4, registro.getAb19().getAb19codigo());

                    if (encontrado == null) {
                        throw new ValidacaoException("Ab12: A situação do documento " + registro.getAb19().getAb19codigo() + " não foi encontrada na empresa ativa.");
                    }

                    // The clone now holds the active company's Ab19 instead of the one it was
                    // loaded with.
                    registro.setAb19(encontrado);

                    ab12Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB18")) {
                    // Only the document-type reference of Ab18 is strict. Every other reference
                    // below is replaced with the lookup result even when that result is null, so a
                    // missing target silently clears the field.
                    Ab18 registro = (Ab18) copia;

                    // The strict check is skipped when the source row has no document type. A null
                    // reference therefore stays null instead of failing.
                    if (registro.getAb15ByAb18doctipo() != null) {
                        Ab15 encontrado = ab15Dao.findByUniqueKey(registro.getAb15ByAb18doctipo().getAb15codigo());
                        if (encontrado == null) {
                            throw new ValidacaoException("Ab18: O tipo de documento " + registro.getAb15ByAb18doctipo().getAb15codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb15ByAb18doctipo(encontrado);
                    }

                    // This self-reference finds its parent by code and depends on the ab18codigo
                    // ordering above. A parent not yet saved leaves the field null.
                    if (registro.getAb18() != null) {
                        registro.setAb18(ab18Dao.findByUniqueKey(registro.getAb18().getAb18codigo()));
                    }

                    if (registro.getAb02() != null) {
                        registro.setAb02(ab02Dao.findByUniqueKey(registro.getAb02().getAb02codigo()));
                    }

                    // This lookup passes 1 as its first argument, while natoper below passes 17.
                    if (registro.getAb19ByAb18operacao() != null) {
                        registro.setAb19ByAb18operacao(ab19Dao.findByUniqueKey(1, registro.getAb19ByAb18operacao().getAb19codigo()));
                    }

                    if (registro.getAb15ByAb18viapgto() != null) {
                        registro.setAb15ByAb18viapgto(ab15Dao.findByUniqueKey(registro.getAb15ByAb18viapgto().getAb15codigo()));
                    }

                    if (registro.getAb19ByAb18natoper() != null) {
                        registro.setAb19ByAb18natoper(ab19Dao.findByUniqueKey(17, registro.getAb19ByAb18natoper().getAb19codigo()));
                    }

                    if (registro.getAb041ByAb18fcd() != null) {
                        // The formula is kept only when its Ab04 type exists in the active
                        // company. The Ab041 is then looked up by the id of that active company's
                        // Ab04 type plus the formula name, and becomes null when the type
                        // is missing.
                        registro.setAb041ByAb18fcd(ab04Dao.findByUniqueKey(registro.getAb041ByAb18fcd().getAb04().getAb04tipo()) != null ? ab041Dao.findByUniqueKey(ab04Dao.findByUniqueKey(registro.getAb041ByAb18fcd().getAb04().getAb04tipo()).getAb04id(), registro.getAb041ByAb18fcd().getAb041nome()) : null);
                    }
                    // Uses the same two-step formula lookup as the fcd field above, for a
                    // different formula slot. The Ab04 lookup is run twice per field, once for the
                    // null test and once for its id.
                    if (registro.getAb041ByAb18fmd() != null) {
                        registro.setAb041ByAb18fmd(ab04Dao.findByUniqueKey(registro.getAb041ByAb18fmd().getAb04().getAb04tipo()) != null ? ab041Dao.findByUniqueKey(ab04Dao.findByUniqueKey(registro.getAb041ByAb18fmd().getAb04().getAb04tipo()).getAb04id(), registro.getAb041ByAb18fmd().getAb041nome()) : null);
                    }
                    if (registro.getAb041ByAb18retfmd() != null) {
                        registro.setAb041ByAb18retfmd(ab04Dao.findByUniqueKey(registro.getAb041ByAb18retfmd().getAb04().getAb04tipo()) != null ? ab041Dao.findByUniqueKey(ab04Dao.findByUniqueKey(registro.getAb041ByAb18retfmd().getAb04().getAb04tipo()).getAb04id(), registro.getAb041ByAb18retfmd().getAb041nome()) : null);
                    }
                    if (registro.getAb041ByAb18fcode() != null) {
                        registro.setAb041ByAb18fcode(ab04Dao.findByUniqueKey(registro.getAb041ByAb18fcode().getAb04().getAb04tipo()) != null ? ab041Dao.findByUniqueKey(ab04Dao.findByUniqueKey(registro.getAb041ByAb18fcode().getAb04().getAb04tipo()).getAb04id(), registro.getAb041ByAb18fcode().getAb041nome()) : null);
                    }

                    // The document-type slots other than doctipo are lenient. A code missing from
                    // the active company clears the reference instead of stopping the copy.
                    if (registro.getAb15ByAb18tiposcf() != null) {
                        registro.setAb15ByAb18tiposcf(ab15Dao.findByUniqueKey(registro.getAb15ByAb18tiposcf().getAb15codigo()));
                    }

                    // Both Ab49 slots resolve by Ab49 code. Copying AB49 before AB18 keeps them
                    // from ending up null.
                    if (registro.getAb49ByAb18codlctscf() != null) {
                        registro.setAb49ByAb18codlctscf(ab49Dao.findByUniqueKey(registro.getAb49ByAb18codlctscf().getAb49codigo()));
                    }

                    if (registro.getAb49ByAb18codlctscfq() != null) {
                        registro.setAb49ByAb18codlctscfq(ab49Dao.findByUniqueKey(registro.getAb49ByAb18codlctscfq().getAb49codigo()));
                    }

                    if (registro.getAb45() != null) {
                        registro.setAb45(ab45Dao.findByUniqueKey(registro.getAb45().getAb45codigo()));
                    }

                    // The six Ab59 slots are independent lenient lookups by code. Each keeps its
                    // own result, so some can resolve while others end up null.
                    if (registro.getAb59ByAb18codmovent() != null) {
                        registro.setAb59ByAb18codmovent(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmovent().getAb59codigo()));
                    }
                    if (registro.getAb59ByAb18codmoveent() != null) {
                        registro.setAb59ByAb18codmoveent(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmoveent().getAb59codigo()));
                    }
                    if (registro.getAb59ByAb18codmovb() != null) {
                        registro.setAb59ByAb18codmovb(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmovb().getAb59codigo()));
                    }
                    if (registro.getAb59ByAb18codmoveb() != null) {
                        registro.setAb59ByAb18codmoveb(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmoveb().getAb59codigo()));
                    }
                    if (registro.getAb59ByAb18codmovs() != null) {
                        registro.setAb59ByAb18codmovs(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmovs().getAb59codigo()));
                    }
                    if (registro.getAb59ByAb18codmove() != null) {
                        registro.setAb59ByAb18codmove(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmove().getAb59codigo()));
                    }

                    // State-type references resolve by Ab54 code through ab54Dao.
                    if (registro.getAb54ByAb18state() != null) {
                        registro.setAb54ByAb18state(ab54Dao.findByUniqueKey(registro.getAb54ByAb18state().getAb54codigo()));
                    }
                    if (registro.getAb54ByAb18stater() != null) {
                        registro.setAb54ByAb18stater(ab54Dao.findByUniqueKey(registro.getAb54ByAb18stater().getAb54codigo()));
                    }

                    // The three local fields share the first argument 10, and each is resolved
                    // separately.
                    if (registro.getAb19ByAb18locale() != null) {
                        registro.setAb19ByAb18locale(ab19Dao.findByUniqueKey(10, registro.getAb19ByAb18locale().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18localer() != null) {
                        registro.setAb19ByAb18localer(ab19Dao.findByUniqueKey(10, registro.getAb19ByAb18localer().getAb19codigo()));
                    }
                    if (registro.getAb54ByAb18stat() != null) {
                        registro.setAb54ByAb18stat(ab54Dao.findByUniqueKey(registro.getAb54ByAb18stat().getAb54codigo()));
                    }
                    if (registro.getAb19ByAb18local() != null) {
                        registro.setAb19ByAb18local(ab19Dao.findByUniqueKey(10, registro.getAb19ByAb18local().getAb19codigo()));
                    }
                    // Ab80 is found by the id of its related Aa80 row, not by an Ab80 code. This
                    // Ab80 lookup takes a single argument, where the AB25 branch passes both the
                    // Aa80 id and the Ab80 code.
                    if (registro.getAb80ByAb18entfixa() != null) {
                        registro.setAb80ByAb18entfixa(ab80Dao.findByUniqueKey(registro.getAb80ByAb18entfixa().getAa80().getAa80id()));
                    }
                    if (registro.getAb80ByAb18entesp() != null) {
                        registro.setAb80ByAb18entesp(ab80Dao.findByUniqueKey(registro.getAb80ByAb18entesp().getAa80().getAa80id()));
                    }

                    // The CST, CSOSN and base-of-credit fields each pass their own fixed number to
                    // ab19Dao. The ret* counterparts further down reuse the same numbers as the
                    // fields they mirror.
                    if (registro.getAb19ByAb18codbccred() != null) {
                        registro.setAb19ByAb18codbccred(ab19Dao.findByUniqueKey(33, registro.getAb19ByAb18codbccred().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18csosnb() != null) {
                        registro.setAb19ByAb18csosnb(ab19Dao.findByUniqueKey(41, registro.getAb19ByAb18csosnb().getAb19codigo()));
                    }

                    if (registro.getAb19ByAb18cstb() != null) {
                        registro.setAb19ByAb18cstb(ab19Dao.findByUniqueKey(21, registro.getAb19ByAb18cstb().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18cstipi() != null) {
                        registro.setAb19ByAb18cstipi(ab19Dao.findByUniqueKey(8, registro.getAb19ByAb18cstipi().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18cstpis() != null) {
                        registro.setAb19ByAb18cstpis(ab19Dao.findByUniqueKey(9, registro.getAb19ByAb18cstpis().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18cstcofins() != null) {
                        registro.setAb19ByAb18cstcofins(ab19Dao.findByUniqueKey(12, registro.getAb19ByAb18cstcofins().getAb19codigo()));
                    }

                    if (registro.getAb19ByAb18codbccred() != null) {
                        registro.setAb19ByAb18codbccred(ab19Dao.findByUniqueKey(33, registro.getAb19ByAb18codbccred().getAb19codigo()));
                    }
                    // Both CFOP references, here and retcfop below, resolve by Ab13 code through
                    // the same DAO.
                    if (registro.getAb13ByAb18cfop() != null) {
                        registro.setAb13ByAb18cfop(ab13Dao.findByUniqueKey(registro.getAb13ByAb18cfop().getAb13codigo()));
                    }
                    // Four nature fields resolve by Ab40 code. Each stays null when the code is
                    // absent in the active company.
                    if (registro.getAb40ByAb18natitem() != null) {
                        registro.setAb40ByAb18natitem(ab40Dao.findByUniqueKey(registro.getAb40ByAb18natitem().getAb40codigo()));
                    }
                    if (registro.getAb40ByAb18natseguro() != null) {
                        registro.setAb40ByAb18natseguro(ab40Dao.findByUniqueKey(registro.getAb40ByAb18natseguro().getAb40codigo()));
                    }
                    if (registro.getAb40ByAb18natoutras() != null) {
                        registro.setAb40ByAb18natoutras(ab40Dao.findByUniqueKey(registro.getAb40ByAb18natoutras().getAb40codigo()));
                    }
                    if (registro.getAb40ByAb18natfrete() != null) {
                        registro.setAb40ByAb18natfrete(ab40Dao.findByUniqueKey(registro.getAb40ByAb18natfrete().getAb40codigo()));
                    }
                    // Ab17 and Ab16 references, and their ret counterparts, are resolved leniently
                    // by their own codes.
                    if (registro.getAb17ByAb18pfcd() != null) {
                        registro.setAb17ByAb18pfcd(ab17Dao.findByUniqueKey(registro.getAb17ByAb18pfcd().getAb17codigo()));
                    }

                    if (registro.getAb16ByAb18pccd() != null) {
                        registro.setAb16ByAb18pccd(ab16Dao.findByUniqueKey(registro.getAb16ByAb18pccd().getAb16codigo()));
                    }

                    // Two sub-item references share ab11Dao and each resolves on its own.
                    if (registro.getAb11ByAb18subitem1() != null) {
                        registro.setAb11ByAb18subitem1(ab11Dao.findByUniqueKey(registro.getAb11ByAb18subitem1().getAb11codigo()));
                    }
                    if (registro.getAb11ByAb18subitem2() != null) {
                        registro.setAb11ByAb18subitem2(ab11Dao.findByUniqueKey(registro.getAb11ByAb18subitem2().getAb11codigo()));
                    }

                    // The dipamb fields, here and in the ret group, both pass 6 as the first
                    // argument.
                    if (registro.getAb19ByAb18dipamb() != null) {
                        registro.setAb19ByAb18dipamb(ab19Dao.findByUniqueKey(6, registro.getAb19ByAb18dipamb().getAb19codigo()));
                    }

                    // The Ab14 reference is resolved by code like the others, and a missing target
                    // leaves it null.
                    if (registro.getAb14() != null) {
                        registro.setAb14(ab14Dao.findByUniqueKey(registro.getAb14().getAb14codigo()));
                    }

                    // sitdoc passes 4, the same number used for Ab12's situation lookup.
                    if (registro.getAb19ByAb18sitdoc() != null) {
                        registro.setAb19ByAb18sitdoc(ab19Dao.findByUniqueKey(4, registro.getAb19ByAb18sitdoc().getAb19codigo()));
                    }

                    if (registro.getAb13ByAb18retcfop() != null) {
                        registro.setAb13ByAb18retcfop(ab13Dao.findByUniqueKey(registro.getAb13ByAb18retcfop().getAb13codigo()));
                    }

                    if (registro.getAb17ByAb18retpfcd() != null) {
                        registro.setAb17ByAb18retpfcd(ab17Dao.findByUniqueKey(registro.getAb17ByAb18retpfcd().getAb17codigo()));
                    }

                    if (registro.getAb16ByAb18retpccd() != null) {
                        registro.setAb16ByAb18retpccd(ab16Dao.findByUniqueKey(registro.getAb16ByAb18retpccd().getAb16codigo()));
                    }

                    // The ret group mirrors the earlier fields with the same first arguments, for
                    // example natoper with 17 and cstcofins with 12.
                    if (registro.getAb19ByAb18retdipamb() != null) {
                        registro.setAb19ByAb18retdipamb(ab19Dao.findByUniqueKey(6, registro.getAb19ByAb18retdipamb().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18retnatoper() != null) {
                        registro.setAb19ByAb18retnatoper(ab19Dao.findByUniqueKey(17, registro.getAb19ByAb18retnatoper().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18retcsosnb() != null) {
                        registro.setAb19ByAb18retcsosnb(ab19Dao.findByUniqueKey(41, registro.getAb19ByAb18retcsosnb().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18retcstb() != null) {
                        registro.setAb19ByAb18retcstb(ab19Dao.findByUniqueKey(21, registro.getAb19ByAb18retcstb().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18retcstipi() != null) {
                        registro.setAb19ByAb18retcstipi(ab19Dao.findByUniqueKey(8, registro.getAb19ByAb18retcstipi().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18retcstpis() != null) {
                        registro.setAb19ByAb18retcstpis(ab19Dao.findByUniqueKey(9, registro.getAb19ByAb18retcstpis().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18retcstcofins() != null) {
                        registro.setAb19ByAb18retcstcofins(ab19Dao.findByUniqueKey(12, registro.getAb19ByAb18retcstcofins().getAb19codigo()));
                    }

                    // Four more Ab59 slots for the ret movements, each resolved on its own.
                    if (registro.getAb59ByAb18codmovrb() != null) {
                        registro.setAb59ByAb18codmovrb(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmovrb().getAb59codigo()));
                    }
                    if (registro.getAb59ByAb18codmoverb() != null) {
                        registro.setAb59ByAb18codmoverb(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmoverb().getAb59codigo()));
                    }
                    if (registro.getAb59ByAb18codmovre() != null) {
                        registro.setAb59ByAb18codmovre(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmovre().getAb59codigo()));
                    }
                    if (registro.getAb59ByAb18codmovere() != null) {
                        registro.setAb59ByAb18codmovere(ab59Dao.findByUniqueKey(registro.getAb59ByAb18codmovere().getAb59codigo()));
                    }
                    // cfps, tiposerv and recol each pass their own fixed number to ab19Dao.
                    if (registro.getAb19ByAb18cfps() != null) {
                        registro.setAb19ByAb18cfps(ab19Dao.findByUniqueKey(5, registro.getAb19ByAb18cfps().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18tiposerv() != null) {
                        registro.setAb19ByAb18tiposerv(ab19Dao.findByUniqueKey(11, registro.getAb19ByAb18tiposerv().getAb19codigo()));
                    }
                    if (registro.getAb19ByAb18recol() != null) {
                        registro.setAb19ByAb18recol(ab19Dao.findByUniqueKey(42, registro.getAb19ByAb18recol().getAb19codigo()));
                    }

                    // Ab18 -> Ab182
                    for (Ab182 filha182 : ab182Dao.findByPCDAndEmpresa(multitec.getValorId())) {
                        // Each Ab182 clone also passes through duplicarRegistro, so it gets a
                        // cleared id, version 1 and the active company before being attached.
                        registro.addToAb182s((Ab182) duplicarRegistro(filha182));
                    }

                    // Ab18 -> Ab183
                    for (Ab183 filha183 : ab183Dao.findByPCDAndEmpresa(multitec.getValorId())) {
                        Ab183 copiaFilha183 = (Ab183) duplicarRegistro(filha183);

                        // This lookup uses the Aa80 id while the error message shows the Ab80
                        // code. A maintainer tracing a failure should search by the Aa80 id.
                        if (copiaFilha183.getAb80() != null) {
                            Ab80 entidade = ab80Dao.findByUniqueKey(copiaFilha183.getAb80().getAa80().getAa80id());
                            if (entidade == null) {
                                throw new ValidacaoException("Ab183: A entidade " + copiaFilha183.getAb80().getAb80codigo() + " não foi encontrada na empresa ativa.");
                            }
                            copiaFilha183.setAb80(entidade);
                        }

                        // The cost-centre and nature references of a child are lenient and become
                        // null when missing.
                        if (copiaFilha183.getAb20() != null) {
                            copiaFilha183.setAb20(ab20Dao.findByUniqueKey(copiaFilha183.getAb20().getAb20codigo()));
                        }

                        if (copiaFilha183.getAb40() != null) {
                            copiaFilha183.setAb40(ab40Dao.findByUniqueKey(copiaFilha183.getAb40().getAb40codigo()));
                        }

                        // The posting-code, document-type and payment-condition references of a
                        // child are strict. The whole copy fails if AB49, AB15 or AB31 rows are
                        // missing in the active company.
                        if (copiaFilha183.getAb49() != null) {
                            Ab49 lancamento = ab49Dao.findByUniqueKey(copiaFilha183.getAb49().getAb49codigo());
                            if (lancamento == null) {
                                throw new ValidacaoException("Ab183: O código de lançamento financeiro " + copiaFilha183.getAb49().getAb49codigo() + " não foi encontrado na empresa ativa.");
                            }
                            copiaFilha183.setAb49(lancamento);
                        }

                        if (copiaFilha183.getAb15() != null) {
                            Ab15 tipoDoc = ab15Dao.findByUniqueKey(copiaFilha183.getAb15().getAb15codigo());
                            if (tipoDoc == null) {
                                throw new ValidacaoException("Ab183: O tipo de documento " + copiaFilha183.getAb15().getAb15codigo() + " não foi encontrado na empresa ativa.");
                            }
                            copiaFilha183.setAb15(tipoDoc);
                        }

                        if (copiaFilha183.getAb31() != null) {
                            Ab31 condicao = ab31Dao.findByUniqueKey(copiaFilha183.getAb31().getAb31codigo());
                            if (condicao == null) {
                                throw new ValidacaoException("Ab183: A condição de pagamento " + copiaFilha183.getAb31().getAb31codigo() + " não foi encontrado na empresa ativa.");
                            }
                            copiaFilha183.setAb31(condicao);
                        }

                        // The child goes to the parent clone's collection. No separate save is
                        // called for Ab182 or Ab183 rows.
                        registro.addToAb183s(copiaFilha183);
                    }

                    // Saved once, after every reference and both child collections are in place.
                    ab18Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB20")) {
                    // The parent cost centre is strict and relies on the ab20codigo ordering. A
                    // child whose parent sorts after it by code stops the copy with a
                    // ValidacaoException.
                    Ab20 registro = (Ab20) copia;

                    if (registro.getAb20() != null) {
                        Ab20 encontrado = ab20Dao.findByUniqueKey(registro.getAb20().getAb20codigo());
                        if (encontrado == null) {
                            throw new ValidacaoException("Ab20: O centro de custo " + registro.getAb20().getAb20codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb20(encontrado);
                    }

                    ab20Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB21")) {
                    // The upper account ctasup is strict and relies on the ab21codigo ordering.
                    // ctapai below is lenient, so a missing parent there only clears the field.
                    Ab21 registro = (Ab21) copia;

                    if (registro.getAb21ByAb21ctasup() != null) {
                        Ab21 encontrado = ab21Dao.findByUniqueKey(registro.getAb21ByAb21ctasup().getAb21codigo());
                        if (encontrado == null) {
                            throw new ValidacaoException("Ab21: A conta contábil " + registro.getAb21ByAb21ctasup().getAb21codigo() + " não foi encontrada na empresa ativa.");
                        }
                        registro.setAb21ByAb21ctasup(encontrado);
                    }

                    // Both Ab19 fields of an account pass 2 as the first argument.
                    if (registro.getAb19ByAb21ctapadrao() != null) {
                        registro.setAb19ByAb21ctapadrao(ab19Dao.findByUniqueKey(2, registro.getAb19ByAb21ctapadrao().getAb19codigo()));
                    }
                    if (registro.getAb22() != null) {
                        registro.setAb22(ab22Dao.findByUniqueKey(registro.getAb22().getAb22codigo()));
                    }
                    if (registro.getAb19ByAb21natsub() != null) {
                        registro.setAb19ByAb21natsub(ab19Dao.findByUniqueKey(2, registro.getAb19ByAb21natsub().getAb19codigo()));
                    }
                    if (registro.getAb21ByAb21ctapai() != null) {
                        registro.setAb21ByAb21ctapai(ab21Dao.findByUniqueKey(registro.getAb21ByAb21ctapai().getAb21codigo()));
                    }

                    ab21Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB24")) {
                    // Both accounts are strict, so AB21 must be copied before AB24 or already
                    // exist.
                    Ab24 registro = (Ab24) copia;

                    if (registro.getAb21ByAb24ctacred() != null) {
                        Ab21 contaCred = ab21Dao.findByUniqueKey(registro.getAb21ByAb24ctacred().getAb21codigo());
                        if (contaCred == null) {
                            throw new ValidacaoException("Ab24: A conta contábil de crédito " + registro.getAb21ByAb24ctacred().getAb21codigo() + " não foi encontrada na empresa ativa.");
                        }
                        registro.setAb21ByAb24ctacred(contaCred);
                    }

                    if (registro.getAb21ByAb24ctadeb() != null) {
                        Ab21 contaDeb = ab21Dao.findByUniqueKey(registro.getAb21ByAb24ctadeb().getAb21codigo());
                        if (contaDeb == null) {
                            throw new ValidacaoException("Ab24: A conta contábil de débito " + registro.getAb21ByAb24ctadeb().getAb21codigo() + " não foi encontrada na empresa ativa.");
                        }
                        registro.setAb21ByAb24ctadeb(contaDeb);
                    }

                    // The Ab23 reference is lenient and stays null when its code is absent.
                    if (registro.getAb23() != null) {
                        registro.setAb23(ab23Dao.findByUniqueKey(registro.getAb23().getAb23codigo()));
                    }

                    ab24Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB25")) {
                    // Every reference of an Ab25 is lenient.
                    Ab25 registro = (Ab25) copia;

                    if (registro.getAb20() != null) {
                        registro.setAb20(ab20Dao.findByUniqueKey(registro.getAb20().getAb20codigo()));
                    }

                    if (registro.getAb10() != null) {
                        registro.setAb10(ab10Dao.findByUniqueKey(registro.getAb10().getAb10codigo()));
                    }
                    if (registro.getAb15ByAb25tipodoc() != null) {
                        registro.setAb15ByAb25tipodoc(ab15Dao.findByUniqueKey(registro.getAb15ByAb25tipodoc().getAb15codigo()));
                    }
                    if (registro.getAb15ByAb25tipodocb() != null) {
                        registro.setAb15ByAb25tipodocb(ab15Dao.findByUniqueKey(registro.getAb15ByAb25tipodocb().getAb15codigo()));
                    }
                    // Unlike the other Ab80 lookups, this one passes both the Aa80 id and the Ab80
                    // code.
                    if (registro.getAb80ByAb25entidade() != null) {
                        registro.setAb80ByAb25entidade(ab80Dao.findByUniqueKey(registro.getAb80ByAb25entidade().getAa80().getAa80id(), registro.getAb80ByAb25entidade().getAb80codigo()));
                    }
                    if (registro.getAb80ByAb25entidadeb() != null) {
                        registro.setAb80ByAb25entidadeb(ab80Dao.findByUniqueKey(registro.getAb80ByAb25entidadeb().getAa80().getAa80id(), registro.getAb80ByAb25entidadeb().getAb80codigo()));
                    }

                    // Ab25 is saved through salvarEspecificoBO instead of the saveOrUpdate used by
                    // the other branches.
                    ab25Dao.salvarEspecificoBO(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB35")) {
                    // All four references are lenient. The Ab18 one needs AB18 copied earlier, or
                    // it ends up null.
                    Ab35 registro = (Ab35) copia;

                    if (registro.getAb60() != null) {
                        registro.setAb60(ab60Dao.findByUniqueKey(registro.getAb60().getAb60codigo()));
                    }
                    if (registro.getAb23() != null) {
                        registro.setAb23(ab23Dao.findByUniqueKey(registro.getAb23().getAb23codigo()));
                    }
                    if (registro.getAb18() != null) {
                        registro.setAb18(ab18Dao.findByUniqueKey(registro.getAb18().getAb18codigo()));
                    }
                    if (registro.getAb20() != null) {
                        registro.setAb20(ab20Dao.findByUniqueKey(registro.getAb20().getAb20codigo()));
                    }

                    ab35Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB36")) {
                    // The Ab35 reference is strict. The other references of Ab36 are lenient.
                    Ab36 registro = (Ab36) copia;

                    if (registro.getAb35() != null) {
                        Ab35 encontrado = ab35Dao.findByUniqueKey(registro.getAb35().getAb35codigo());
                        if (encontrado == null) {
                            throw new ValidacaoException("Ab36: O grupo de unidade de negócio " + registro.getAb35().getAb35codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb35(encontrado);
                    }

                    if (registro.getAb80() != null) {
                        registro.setAb80(ab80Dao.findByUniqueKey(registro.getAb80().getAa80().getAa80id()));
                    }
                    if (registro.getAb23() != null) {
                        registro.setAb23(ab23Dao.findByUniqueKey(registro.getAb23().getAb23codigo()));
                    }
                    if (registro.getAb20() != null) {
                        registro.setAb20(ab20Dao.findByUniqueKey(registro.getAb20().getAb20codigo()));
                    }
                    // The self-reference is read with no ordering key, so a parent saved later in
                    // the copy is not found and the field is cleared.
                    if (registro.getAb36() != null) {
                        registro.setAb36(ab36Dao.findByUniqueKey(registro.getAb36().getAb36codigo()));
                    }

                    ab36Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB49")) {
                    // Only the cost centre cc is strict in an Ab49. ccfinanc, the natures, the
                    // accounts and the HP references are lenient.
                    Ab49 registro = (Ab49) copia;

                    if (registro.getAb23ByAb49hp() != null) {
                        registro.setAb23ByAb49hp(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hp().getAb23codigo()));
                    }
                    if (registro.getAb20ByAb49cc() != null) {
                        Ab20 encontrado = ab20Dao.findByUniqueKey(registro.getAb20ByAb49cc().getAb20codigo());
                        if (encontrado == null) {
                            throw new ValidacaoException("Ab49: O centro de custo " + registro.getAb20ByAb49cc().getAb20codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb20ByAb49cc(encontrado);
                    }

                    if (registro.getAb15() != null) {
                        registro.setAb15(ab15Dao.findByUniqueKey(registro.getAb15().getAb15codigo()));
                    }
                    if (registro.getAb20ByAb49ccfinanc() != null) {
                        registro.setAb20ByAb49ccfinanc(ab20Dao.findByUniqueKey(registro.getAb20ByAb49ccfinanc().getAb20codigo()));
                    }

                    if (registro.getAb40ByAb49natvalor() != null) {
                        registro.setAb40ByAb49natvalor(ab40Dao.findByUniqueKey(registro.getAb40ByAb49natvalor().getAb40codigo()));
                    }
                    if (registro.getAb40ByAb49natmulta() != null) {
                        registro.setAb40ByAb49natmulta(ab40Dao.findByUniqueKey(registro.getAb40ByAb49natmulta().getAb40codigo()));
                    }
                    if (registro.getAb40ByAb49natjuros() != null) {
                        registro.setAb40ByAb49natjuros(ab40Dao.findByUniqueKey(registro.getAb40ByAb49natjuros().getAb40codigo()));
                    }
                    if (registro.getAb40ByAb49natencargos() != null) {
                        registro.setAb40ByAb49natencargos(ab40Dao.findByUniqueKey(registro.getAb40ByAb49natencargos().getAb40codigo()));
                    }
                    if (registro.getAb40ByAb49natdesconto() != null) {
                        registro.setAb40ByAb49natdesconto(ab40Dao.findByUniqueKey(registro.getAb40ByAb49natdesconto().getAb40codigo()));
                    }

                    // contabil
                    if (registro.getAb21ByAb49ctavalor() != null) {
                        // The nine account references resolve by Ab21 code. They need AB21 copied
                        // first to keep their values.
                        registro.setAb21ByAb49ctavalor(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctavalor().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb49ctamulta() != null) {
                        registro.setAb21ByAb49ctamulta(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctamulta().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb49ctajuros() != null) {
                        registro.setAb21ByAb49ctajuros(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctajuros().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb49ctaencargos() != null) {
                        registro.setAb21ByAb49ctaencargos(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctaencargos().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb49ctadesconto() != null) {
                        registro.setAb21ByAb49ctadesconto(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctadesconto().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb49ctaliquido() != null) {
                        registro.setAb21ByAb49ctaliquido(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctaliquido().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb49ctanat() != null) {
                        registro.setAb21ByAb49ctanat(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctanat().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb49ctates() != null) {
                        registro.setAb21ByAb49ctates(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctates().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb49ctatrans() != null) {
                        registro.setAb21ByAb49ctatrans(ab21Dao.findByUniqueKey(registro.getAb21ByAb49ctatrans().getAb21codigo()));
                    }

                    // HP
                    if (registro.getAb23ByAb49hpvalor() != null) {
                        // The HP references resolve by Ab23 code and stay null when missing.
                        registro.setAb23ByAb49hpvalor(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hpvalor().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb49hpjuros() != null) {
                        registro.setAb23ByAb49hpjuros(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hpjuros().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb49hpmulta() != null) {
                        registro.setAb23ByAb49hpmulta(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hpmulta().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb49hpencargo() != null) {
                        registro.setAb23ByAb49hpencargo(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hpencargo().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb49hpdesconto() != null) {
                        registro.setAb23ByAb49hpdesconto(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hpdesconto().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb49hpliquido() != null) {
                        registro.setAb23ByAb49hpliquido(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hpliquido().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb49hpnat() != null) {
                        registro.setAb23ByAb49hpnat(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hpnat().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb49hptes() != null) {
                        registro.setAb23ByAb49hptes(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hptes().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb49hptrans() != null) {
                        registro.setAb23ByAb49hptrans(ab23Dao.findByUniqueKey(registro.getAb23ByAb49hptrans().getAb23codigo()));
                    }

                    ab49Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB59")) {
                    // The formula is resolved in two strict steps. First the Ab04 by its type,
                    // then the Ab041 by that Ab04's id and the formula name. The same message is
                    // used whichever step fails.
                    Ab59 registro = (Ab59) copia;

                    if (registro.getAb041() != null) {
                        Ab04 encontrado04 = ab04Dao.findByUniqueKey(registro.getAb041().getAb04().getAb04tipo());
                        if (encontrado04 == null) {
                            throw new ValidacaoException("Ab59: A fórmula de cálculo do documento " + registro.getAb041().getAb041nome() + " não foi encontrada na empresa ativa.");
                        }

                        Ab041 encontrado041 = ab041Dao.findByUniqueKey(encontrado04.getAb04id(), registro.getAb041().getAb041nome());
                        if (encontrado041 == null) {
                            throw new ValidacaoException("Ab59: A fórmula de cálculo do documento " + registro.getAb041().getAb041nome() + " não foi encontrada na empresa ativa.");
                        }
                        registro.setAb041(encontrado041);
                    }

                    // The HP and fixed-account references of an Ab59 are lenient.
                    if (registro.getAb23ByAb59mathp() != null) {
                        registro.setAb23ByAb59mathp(ab23Dao.findByUniqueKey(registro.getAb23ByAb59mathp().getAb23codigo()));
                    }
                    if (registro.getAb23ByAb59prodhp() != null) {
                        registro.setAb23ByAb59prodhp(ab23Dao.findByUniqueKey(registro.getAb23ByAb59prodhp().getAb23codigo()));
                    }
                    if (registro.getAb21ByAb59matfixadeb() != null) {
                        registro.setAb21ByAb59matfixadeb(ab21Dao.findByUniqueKey(registro.getAb21ByAb59matfixadeb().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb59matfixacred() != null) {
                        registro.setAb21ByAb59matfixacred(ab21Dao.findByUniqueKey(registro.getAb21ByAb59matfixacred().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb59prodfixadeb() != null) {
                        registro.setAb21ByAb59prodfixadeb(ab21Dao.findByUniqueKey(registro.getAb21ByAb59prodfixadeb().getAb21codigo()));
                    }
                    if (registro.getAb21ByAb59prodfixacred() != null) {
                        registro.setAb21ByAb59prodfixacred(ab21Dao.findByUniqueKey(registro.getAb21ByAb59prodfixacred().getAb21codigo()));
                    }

                    ab59Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB86")) {
                    // Ab86 has no direct references to fix. Its work is cloning Ab861 children and
                    // re-pointing their events.
                    Ab86 registro = (Ab86) copia;

                    // Children are read by the source row's id and cloned one by one.
                    for (Ab861 registro861 : ab861Dao.findByRoteiroAndEmpresa(multitec.getValorId())) {
                        Ab861 copia861 = (Ab861) duplicarRegistro(registro861);

                        // Strict, so AB93 must be copied before AB86 in the list or the event must
                        // already exist.
                        if (copia861.getAb93() != null) {
                            Ab93 evento = ab93Dao.findByUniqueKey(copia861.getAb93().getAb93codigo());
                            if (evento == null) {
                                throw new ValidacaoException("Ab861: O evento " + copia861.getAb93().getAb93codigo() + " não foi encontrado na empresa ativa.");
                            }
                            copia861.setAb93(evento);
                        }

                        registro.addToAb861s(copia861);
                    }

                    // The Ab861 clones are saved only through this save of the parent.
                    ab86Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB93")) {
                    // The formula is resolved with the same strict two-step lookup as AB59. The
                    // Ab931 children are then cloned, and the Ab931 CAE lookup is strict, so AB92
                    // must precede AB93.
                    Ab93 registro = (Ab93) copia;

                    if (registro.getAb041() != null) {
                        Ab04 encontrado04 = ab04Dao.findByUniqueKey(registro.getAb041().getAb04().getAb04tipo());
                        if (encontrado04 == null) {
                            throw new ValidacaoException("Ab93: A fórmula de cálculo do documento " + registro.getAb041().getAb041nome() + " não foi encontrada na empresa ativa.");
                        }

                        Ab041 encontrado041 = ab041Dao.findByUniqueKey(encontrado04.getAb04id(), registro.getAb041().getAb041nome());
                        if (encontrado041 == null) {
                            throw new ValidacaoException("Ab93: A fórmula de cálculo do documento " + registro.getAb041().getAb041nome() + " não foi encontrada na empresa ativa.");
                        }
                        registro.setAb041(encontrado041);
                    }

                    for (Ab931 registro931 : ab931Dao.findByEventoAndEmpresa(multitec.getValorId())) {
                        Ab931 copia931 = (Ab931) duplicarRegistro(registro931);

                        if (copia931.getAb92() != null) {
                            Ab92 cae = ab92Dao.findByUniqueKey(copia931.getAb92().getAb92codigo());
                            if (cae == null) {
                                throw new ValidacaoException("Ab931: O CAE " + copia931.getAb92().getAb92codigo() + " não foi encontrado na empresa ativa.");
                            }
                            copia931.setAb92(cae);
                        }

                        registro.addToAb931s(copia931);
                    }

                    // The event is saved before its id is read. The map then holds the copy's id
                    // after the save, keyed by the source id, for the parent fix in the second
                    // pass.
                    ab93Dao.saveOrUpdate(registro);
                    map.put(multitec.getValorId(), registro.getAb93id());
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB94")) {
                    // The roteiro is strict, so AB86 must be copied before AB94.
                    Ab94 registro = (Ab94) copia;

                    if (registro.getAb86() != null) {
                        Ab86 roteiro = ab86Dao.findByUniqueKey(registro.getAb86().getAb86codigo());
                        if (roteiro == null) {
                            throw new ValidacaoException("Ab94: O roteiro " + registro.getAb86().getAb86codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb86(roteiro);
                    }

                    ab94Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("AB95")) {
                    // The six event references and the formula of an Ab95 are all strict. A single
                    // missing event code in the active company stops the whole copy.
                    Ab95 registro = (Ab95) copia;

                    if (registro.getAb93ByAb95everend() != null) {
                        Ab93 evento = ab93Dao.findByUniqueKey(registro.getAb93ByAb95everend().getAb93codigo());
                        if (evento == null) {
                            throw new ValidacaoException("Ab95: O evento " + registro.getAb93ByAb95everend().getAb93codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb93ByAb95everend(evento);
                    }
                    if (registro.getAb93ByAb95evedesc() != null) {
                        Ab93 evento = ab93Dao.findByUniqueKey(registro.getAb93ByAb95evedesc().getAb93codigo());
                        if (evento == null) {
                            throw new ValidacaoException("Ab95: O evento " + registro.getAb93ByAb95evedesc().getAb93codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb93ByAb95evedesc(evento);
                    }
                    if (registro.getAb93ByAb95everend131() != null) {
                        Ab93 evento = ab93Dao.findByUniqueKey(registro.getAb93ByAb95everend131().getAb93codigo());
                        if (evento == null) {
                            throw new ValidacaoException("Ab95: O evento " + registro.getAb93ByAb95everend131().getAb93codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb93ByAb95everend131(evento);
                    }
                    if (registro.getAb93ByAb95evedesc131() != null) {
                        Ab93 evento = ab93Dao.findByUniqueKey(registro.getAb93ByAb95evedesc131().getAb93codigo());
                        if (evento == null) {
                            throw new ValidacaoException("Ab95: O evento " + registro.getAb93ByAb95evedesc131().getAb93codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb93ByAb95evedesc131(evento);
                    }
                    if (registro.getAb93ByAb95everend132() != null) {
                        Ab93 evento = ab93Dao.findByUniqueKey(registro.getAb93ByAb95everend132().getAb93codigo());
                        if (evento == null) {
                            throw new ValidacaoException("Ab95: O evento " + registro.getAb93ByAb95everend132().getAb93codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb93ByAb95everend132(evento);
                    }
                    if (registro.getAb93ByAb95evedesc132() != null) {
                        Ab93 evento = ab93Dao.findByUniqueKey(registro.getAb93ByAb95evedesc132().getAb93codigo());
                        if (evento == null) {
                            throw new ValidacaoException("Ab95: O evento " + registro.getAb93ByAb95evedesc132().getAb93codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb93ByAb95evedesc132(evento);
                    }

                    // Uses the same two-step formula lookup as AB59 and AB93, also strict.
                    if (registro.getAb041() != null) {
                        Ab04 encontrado04 = ab04Dao.findByUniqueKey(registro.getAb041().getAb04().getAb04tipo());
                        if (encontrado04 == null) {
                            throw new ValidacaoException("Ab95: A fórmula de cálculo do documento " + registro.getAb041().getAb041nome() + " não foi encontrada na empresa ativa.");
                        }

                        Ab041 formula041 = ab041Dao.findByUniqueKey(encontrado04.getAb04id(), registro.getAb041().getAb041nome());
                        if (formula041 == null) {
                            throw new ValidacaoException("Ab95: A fórmula de cálculo do documento " + registro.getAb041().getAb041nome() + " não foi encontrada na empresa ativa.");
                        }
                        registro.setAb041(formula041);
                    }

                    ab95Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("FB04")) {
                    // The event, cost centre and standard posting references of an Fb04 are
                    // strict. AB93, AB20 and AB24 must come before FB04.
                    Fb04 registro = (Fb04) copia;

                    if (registro.getAb93() != null) {
                        Ab93 evento = ab93Dao.findByUniqueKey(registro.getAb93().getAb93codigo());
                        if (evento == null) {
                            throw new ValidacaoException("Fb04: O evento " + registro.getAb93().getAb93codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb93(evento);
                    }

                    if (registro.getAb20() != null) {
                        Ab20 centro = ab20Dao.findByUniqueKey(registro.getAb20().getAb20codigo());
                        if (centro == null) {
                            throw new ValidacaoException("Fb04: O centro de custo " + registro.getAb20().getAb20codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb20(centro);
                    }

                    if (registro.getAb24() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("Fb04: O lançamento padrão " + registro.getAb24().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24(lancamento);
                    }

                    fb04Dao.saveOrUpdate(registro);
                } else if (tabela.getAa12nome().equalsIgnoreCase("FB30")) {
                    // The cost centre and all twelve Ab24 posting references of an Fb30 are
                    // strict. Each is resolved by its Ab24 code and replaced on the clone.
                    Fb30 registro = (Fb30) copia;

                    if (registro.getAb20() != null) {
                        Ab20 centro = ab20Dao.findByUniqueKey(registro.getAb20().getAb20codigo());
                        if (centro == null) {
                            throw new ValidacaoException("FB30: O centro de custo " + registro.getAb20().getAb20codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb20(centro);
                    }

                    if (registro.getAb24ByFb30lpvlrfer() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpvlrfer().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpvlrfer().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpvlrfer(lancamento);
                    }

                    if (registro.getAb24ByFb30lpfgtsfer() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpfgtsfer().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpfgtsfer().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpfgtsfer(lancamento);
                    }

                    if (registro.getAb24ByFb30lpinssfer() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpinssfer().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpinssfer().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpinssfer(lancamento);
                    }

                    if (registro.getAb24ByFb30lpvlrfere() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpvlrfere().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpvlrfere().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpvlrfere(lancamento);
                    }

                    if (registro.getAb24ByFb30lpfgtsfere() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpfgtsfere().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpfgtsfere().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpfgtsfere(lancamento);
                    }

                    if (registro.getAb24ByFb30lpinssfere() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpinssfere().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpinssfere().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpinssfere(lancamento);
                    }

                    if (registro.getAb24ByFb30lpvlr13() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpvlr13().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpvlr13().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpvlr13(lancamento);
                    }

                    if (registro.getAb24ByFb30lpfgts13() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpfgts13().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpfgts13().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpfgts13(lancamento);
                    }

                    if (registro.getAb24ByFb30lpinss13() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpinss13().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpinss13().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpinss13(lancamento);
                    }

                    if (registro.getAb24ByFb30lpvlr13e() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpvlr13e().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpvlr13e().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpvlr13e(lancamento);
                    }

                    if (registro.getAb24ByFb30lpfgts13e() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpfgts13e().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpfgts13e().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpfgts13e(lancamento);
                    }

                    if (registro.getAb24ByFb30lpinss13e() != null) {
                        Ab24 lancamento = ab24Dao.findByUniqueKey(registro.getAb24ByFb30lpinss13e().getAb24codigo());
                        if (lancamento == null) {
                            throw new ValidacaoException("FB30: O lançamento padrão " + registro.getAb24ByFb30lpinss13e().getAb24codigo() + " não foi encontrado na empresa ativa.");
                        }
                        registro.setAb24ByFb30lpinss13e(lancamento);
                    }

                    // Saved after every reference is in place. A missing posting would have thrown
                    // before this point.
                    fb30Dao.saveOrUpdate(registro);
                }
            }

            // corrige fk ciclicas
            if (tabela.getAa12nome().equalsIgnoreCase("AB93")) {
                // The second pass runs after every event of the page has been saved. Links between
                // events on the same page can then be resolved.
                for (EntidadeMultitec multitec : (List<EntidadeMultitec>) registros) {
                    Ab93 evento = (Ab93) multitec;
                    // The clone is found again by the source code, since the clone objects
                    // themselves are not kept between the two passes.
                    Ab93 eventoDestino = ab93Dao.findByUniqueKey(evento.getAb93codigo());
                    
                    if (evento.getAb93() != null) {
                        // The parent is resolved through the id map, so it is found only if it was
                        // on this page or an earlier one. Otherwise the map returns null and
                        // ab93Dao.get receives null.
                        Long l = (Long) map.get(evento.getAb93().getAb93id());
                        eventoDestino.setAb93(ab93Dao.get(l));
                    }
                    
                    // Ab932 rows are read by the source event's id and are cloned only in this
                    // second pass.
                    for (Ab932 registro932 : ab932Dao.findByEventoAndEmpresa(evento.getAb93id())) {
                        Ab932 copia932 = (Ab932) duplicarRegistro(registro932);
                        
                        // Strict. A composing event that appears on a later page of AB93 and did
                        // not exist beforehand is not yet copied, so this throws.
                        if (copia932.getAb93ByAb932evecomp() != null) {
                            Ab93 evento932 = ab93Dao.findByUniqueKey(copia932.getAb93ByAb932evecomp().getAb93codigo());
                            if (evento932 == null) {
                                throw new ValidacaoException("Ab932: O evento " + copia932.getAb93ByAb932evecomp().getAb93codigo() + " não foi encontrado na empresa ativa.");
                            }
                            copia932.setAb93ByAb932evecomp(evento932);
                        }
                        
                        // The child clone is added to the destination event before that event's
                        // second save.
                        eventoDestino.addToAb932s(copia932);
                    }
                    
                    // The event is saved a second time, now carrying its parent link and its Ab932
                    // children.
                    ab93Dao.saveOrUpdate(eventoDestino);
                }
            }

            // As in the first loop, the next page is read only after both passes over the current
            // page are done.
            pagina++;
            registros = provDao.findAllByEmpresa(tabela.getAa12nome(), empresa.getAa65id(), chaveOrdenacao, pagina);
        }
    }

    /**
     * Loads a fresh copy of the given row and turns it into an unsaved row of the active company.
     * Callers then re-point its references and save it.
     */
    private EntidadeMultitec duplicarRegistro(EntidadeMultitec multitec) throws Exception {
        // Loaded by the runtime class and id of the source row. The returned object, not multitec,
        // is what gets changed below.
        EntidadeMultitec copia = provDao.getObject(multitec.getClass(), multitec.getValorId());
        // The id is cleared and the version set to 1 before any caller saves it. Callers keep
        // reading the source id from multitec for their child lookups.
        copia.ormSetValorId(null);
        copia.ormSetValorVersao(1);

        try {
            // Looks up a public setAa65(Aa65Base) on the row's superclass and calls it on the copy
            // with the active company. Reflection failures other than NoSuchMethodException
            // propagate to copiarCadastros and cause a rollback.
            multitec.getClass().getSuperclass().getMethod("setAa65", Aa65Base.class).invoke(copia, getVariaveisDoSistema().getEmpresaAtiva());
        } catch (NoSuchMethodException e) {
            // NP se não tiver Aa65
        }

        // A row type whose superclass has no such setter is returned keeping the company it was
        // loaded with.
        return copia;
    }
}
