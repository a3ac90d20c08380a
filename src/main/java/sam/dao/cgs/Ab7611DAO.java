/*
 * Reads and maintains Ab7611 rows, each linking a component item (ab7611item) with its quantity,
 * loss and formula to a process row (ab7611proc → Ab761), which belongs to a composition
 * (ab761comp → Ab76) of a product item (ab76item). The finders join that chain to Ab50/Aa50 item
 * data. The two bulk writers rewrite or remove matching components across a range of compositions.
 * The two price calculators walk the chain recursively, descending into any component whose
 * ab7611formula is greater than zero. Every method opens its own session and closes it in finally,
 * and the three writing methods begin a transaction, commit on success and roll back before
 * rethrowing.
 */
package sam.dao.cgs;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.business.cgs.Ab76BO;
import sam.dao.cgs.base.Ab7611DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab01;
import cadastro.Ab76;
import cadastro.Ab7611;
import sam.vo.sce.Bc02;

/**
 * Uses openSession, getWherePadrao and getWhereEmpresa without defining them here, so they come
 * through Ab7611DAOBase. The string those helpers return is concatenated straight into the query
 * text after the connector argument.
 */
public class Ab7611DAO extends Ab7611DAOBase {
    /**
     * Retorna a próxima sequência dos componentes do processo.
     */
    public Integer findUltimaSeq(Long idProcesso) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query sql = session.createQuery("SELECT MAX(ab7611seq) FROM Ab7611 WHERE ab7611proc = :idAb761 ");
            sql.setParametro("idAb761", idProcesso);
            Integer seq = (Integer) sql.getUniqueResult(MultiSQLType.INTEGER);
            return seq == null ? 1 : seq + 1;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o última sequencia + 1 dos componentes do processo.", e);
        } finally {
            closeSession(session);
        }
    }
    
    /**
     * Loads the full entities of the components of one process, ordered by ab7611seq ascending,
     * which is the numbering findUltimaSeq extends. Failures are wrapped in BancoDadosException.
     */
    public List<Ab7611> findByProcesso(Long idProcesso) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            
            Query sql =
                         session.createQuery("SELECT * FROM Ab7611 WHERE ab7611proc = :idProcesso ORDER BY ab7611seq");
            sql.setParametro("idProcesso", idProcesso);
            
            return sql.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os componentes de um determinado processo.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Lists item data for the components used anywhere in a composition, walking Ab7611 → Ab761
     * (process) → Ab76 (composition) and joining Ab50/Aa50 for code, name and unit. Rows whose
     * ab50mps is 2 are excluded, and the rest are ordered by ab50mps and then ab50codigo. Nothing
     * is grouped, so a component appearing in several processes of the same composition yields one
     * row per occurrence.
     */
    public ListResultSet findByComposicao(Long idComposicao) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query sql =
                         session
                             .createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, ab50umu, ab50rastreavel, ab7611qt, ab50pmatu, ab50stat, ab50local "
                                                              + "FROM Ab7611 "
                                                              + "INNER JOIN Ab50 ON ab7611item = ab50id "
                                                              + "INNER JOIN Aa50 ON ab50item = aa50id "
                                                              + "INNER JOIN Ab761 ON ab7611proc = ab761id "
                                                              + "INNER JOIN Ab76 ON ab761comp = ab76id "
                                                              + "WHERE ab76id = :idComposicao "
                                                              + "AND ab50mps <> 2 "
                                                              + getWherePadrao("AND", Ab76.class)
                                                              + " ORDER BY ab50mps, ab50codigo");
            sql.setParametro("idComposicao", idComposicao);
            
            return sql.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os componentes de uma determinada composição.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns item id, quantity and formula of the composition's components that are ab50mps = 1
     * items with their own formula (ab7611formula > 0). The price calculators use the same
     * positive-formula condition to decide when to recurse. No ORDER BY is given, so row order is
     * left to the database.
     */
    public ListResultSet findProdutosWithFormulaByComposicao(Long idComposicao) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query sql =
                         session
                             .createQuery("SELECT ab7611item, ab7611qt, ab7611formula "
                                                              + "FROM Ab7611 "
                                                              + "INNER JOIN Ab50 ON ab7611item = ab50id "
                                                              + "INNER JOIN Ab761 ON ab7611proc = ab761id "
                                                              + "INNER JOIN Ab76 ON ab761comp = ab76id "
                                                              + "WHERE ab76id = :idComposicao "
                                                              + "AND ab50mps = 1 "
                                                              + "AND ab7611formula > 0 "
                                                              + getWherePadrao("AND", Ab76.class));
            sql.setParametro("idComposicao", idComposicao);
            return sql.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os componentes produto com fórmula de uma determinada composição.",
                                          e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Finds the composition by product item and formula number rather than by id, and collapses
     * components per item: quantities across all processes are summed and the largest loss is
     * kept. An item used with qt 2 and loss 5 in one process and with qt 3 and loss 8 in another
     * returns one row with qt 5 and perda 8. Unlike the other finders, this one appends
     * getWhereEmpresa instead of getWherePadrao.
     */
    public ListResultSet findItensByItemAndFormula(Long idItem, Integer formula) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            
            Query sql =
                         session
                             .createQuery("SELECT ab50id, ab50mps, ab50codigo, SUM(ab7611qt) as qt, MAX(ab7611perda) as perda "
                                                              + "FROM Ab7611 "
                                                              + "INNER JOIN Ab50 ON ab7611item = ab50id "
                                                              + "INNER JOIN Ab761 ON ab7611proc = ab761id "
                                                              + "INNER JOIN Ab76 ON ab761comp = ab76id "
                                                              + "WHERE ab76item = :ab50id AND ab76formula = :formula "
                                                              + getWhereEmpresa("AND", Ab76.class)
                                                              + " GROUP BY ab50id, ab50mps, ab50codigo");
            sql.setParametro("ab50id", idItem);
            sql.setParametro("formula", formula);
            
            return sql.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar todos os componentes da composição do item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * O formula fci se refere ao campo ab7611formulafci, atualizado somente quando informado.
     */
    public int updateTrocaComponenteByCodigoInicialFinalByComponenteAtualAndNovo(Integer mps,
                                                                                 ParametrosWhere where,
                                                                                 Integer formulaInicial,
                                                                                 Integer formulaFinal,
                                                                                 Long idItemComponenteAtual,
                                                                                 Integer formulaAtual,
                                                                                 Long idItemComponenteNovo,
                                                                                 Integer formulaNovo,
                                                                                 Integer formulaFCINovo,
                                                                                 Decimal indice) throws BancoDadosException {
        // Replaces one component (item plus formula) with another in every process of every
        // composition whose product has ab50mps equal to mps, matches the caller's where, and has
        // ab76formula within the given range. The same statement scales each quantity by indice,
        // so qt 2.5 with indice 2 becomes 5. The SET fragment for ab7611formulafci and its binding
        // are both guarded by formulaFCINovo != null, so the two must change together or the query
        // would carry an unbound or an unused parameter. Returns the number of Ab7611 rows
        // updated.
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            
            StringBuilder hql =
                         new StringBuilder()
                             .append("UPDATE Ab7611 ")
                             .append("SET ab7611item = :idItemComponenteNovo, ab7611formula = :formulaNovo, ab7611qt = ab7611qt * :indice ")
                             .append(formulaFCINovo != null ? ", ab7611formulafci = :formulaFCINovo " : "")
                             .append("WHERE ab7611item = :idItemComponenteAtual AND ab7611formula = :formulaAtual ")
                             .append("AND ab7611proc IN ")
                             .append("(SELECT ab761id FROM Ab761 WHERE ab761comp IN ")
                             .append("(SELECT ab76id FROM Ab76 ")
                             .append(" INNER JOIN Ab50 ON ab76item = ab50id AND ")
                             .append("ab50mps = :mps AND ")
                             .append(where)
                             .append(" AND ")
                             .append("ab76formula BETWEEN :formulaInicial AND :formulaFinal ")
                             .append(getWhereEmpresa("AND", Ab76.class))
                             .append("))");
            Query sql = session.createQuery(hql.toString());
            
            sql.setParametro("mps", mps);
            // Binds the parameters carried by where, whose string form was appended into the
            // subquery right after "ab50mps = :mps AND" and before another " AND ". That text must
            // therefore form a complete condition on its own. All parameters are named, so the
            // order of these calls does not matter.
            sql.setParametrosWhere(where);
            sql.setParametro("formulaInicial", formulaInicial);
            sql.setParametro("formulaFinal", formulaFinal);
            sql.setParametro("idItemComponenteAtual", idItemComponenteAtual);
            sql.setParametro("formulaAtual", formulaAtual);
            sql.setParametro("idItemComponenteNovo", idItemComponenteNovo);
            sql.setParametro("formulaNovo", formulaNovo);
            sql.setParametro("indice", indice);
            if (formulaFCINovo != null) {
                sql.setParametro("formulaFCINovo", formulaFCINovo);
            }
            int result = sql.executeUpdate();
            // Commit happens only after executeUpdate returns. An exception from either call
            // reaches the catch, which rolls back before wrapping it in BancoDadosException.
            RootDAO.commit(session);
            return result;
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao atualizar registros de Composição de Itens.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Deletes every link to one component (item plus formula) from the processes picked by the
     * subquery. A process qualifies when its sequence is between seqProcessoInicial and
     * seqProcessoFinal, its product has ab50mps equal to mps, its composition formula is within
     * formulaInicial..formulaFinal, and it satisfies the caller's where and whereProcesso
     * conditions. Because Ab73 is joined with an inner join on ab761proc, processes without a
     * matching Ab73 row are never touched. Returns the number of rows deleted.
     */
    public int deleteByCodigoInicialFinalAndProcessoInicialFinalByComponenteExcluido(Integer mps,
                                                                                     ParametrosWhere where,
                                                                                     Integer formulaInicial,
                                                                                     Integer formulaFinal,
                                                                                     ParametrosWhere whereProcesso,
                                                                                     Integer seqProcessoInicial,
                                                                                     Integer seqProcessoFinal,
                                                                                     Long idItemComponenteExcluido,
                                                                                     Integer formulaComponenteExcluido) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query sql =
                         session
                             .createQuery("DELETE FROM Ab7611 "
                                                              + "WHERE ab7611item = :idItemComponenteExcluido AND ab7611formula = :formulaComponenteExcluido "
                                                              + " AND ab7611proc IN (SELECT ab761id FROM Ab761 "
                                                              + "INNER JOIN Ab76 ON ab761comp = ab76id "
                                                              + "INNER JOIN Ab50 ON ab76item = ab50id "
                                                              + "INNER JOIN Ab73 ON ab761proc = ab73id "
                                                              + "WHERE ab761seq BETWEEN :seqProcessoInicial AND :seqProcessoFinal "
                                                              + "AND ab50mps = :mps "
                                                              + where.getWhere("AND")
                                                              + whereProcesso.getWhere("AND")
                                                              + " AND ab76formula BETWEEN :formulaInicial AND :formulaFinal "
                                                              + getWhereEmpresa("AND", Ab76.class) + ")");
            sql.setParametro("mps", mps);
            // Both ParametrosWhere objects contribute their text through getWhere("AND") and bind
            // into this one query. A parameter name shared between them, or with the fixed names
            // here, would refer to a single placeholder.
            sql.setParametrosWhere(where);
            sql.setParametro("formulaInicial", formulaInicial);
            sql.setParametro("formulaFinal", formulaFinal);
            sql.setParametrosWhere(whereProcesso);
            sql.setParametro("seqProcessoInicial", seqProcessoInicial);
            sql.setParametro("seqProcessoFinal", seqProcessoFinal);
            sql.setParametro("idItemComponenteExcluido", idItemComponenteExcluido);
            sql.setParametro("formulaComponenteExcluido", formulaComponenteExcluido);
            int result = sql.executeUpdate();
            RootDAO.commit(session);
            return result;
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao excluir componentes.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, but does not execute, a query listing components whose own ab50mps equals mps,
     * together with the product item that uses them, the composition formula and any alternative
     * items. Ab50 and Aa50 are joined three times under the comp, item and alt aliases. The LEFT
     * JOINs keep components without an Ab76111 alternative, leaving the alt columns and qtAlt
     * null; otherwise qtAlt is qt times the alternative's factor, so qt 4 with ab76111fator 0.5
     * gives 2. The where text follows "ab50comp.ab50mps = :MPS AND", so it must supply a full
     * condition.
     */
    public Query getComponentesByItem(ParametrosWhere where, int mps) {
        Session session = null;
        try {
            session = openSession();
            Query query =
                         session
                             .createQuery("SELECT ab50comp.ab50mps as mpsComp, ab50comp.ab50codigo as codigoComp, aa50comp.aa50na as naComp, ab50comp.ab50umu as umuComp, ab7611seq, ab7611formula, ab7611qt, ab7611perda, "
                                                              + "ab50item.ab50mps as mpsItem, ab50item.ab50codigo as codigoItem, aa50item.aa50na as naItem, ab50item.ab50umu as umuItem, "
                                                              + "ab76formula, "
                                                              + "ab50alt.ab50mps as mpsAlt, ab50alt.ab50codigo as codigoAlt, aa50alt.aa50na as naAlt, ab50alt.ab50umu as umuAlt, ab76111seq, (ab7611qt * ab76111fator) as qtAlt "
                                                              + "FROM Ab7611 "
                                                              + "INNER JOIN Ab50 ab50comp ON ab50comp.ab50id = ab7611item "
                                                              + "INNER JOIN Aa50 aa50comp ON ab50comp.ab50item = aa50comp.aa50id "
                                                              + "INNER JOIN Ab761 ON ab761id = ab7611proc "
                                                              + "INNER JOIN Ab76 ON ab76id = ab761comp "
                                                              + "INNER JOIN Ab50 ab50item ON ab50item.ab50id = ab76item "
                                                              + "INNER JOIN Aa50 aa50item ON ab50item.ab50item = aa50item.aa50id "
                                                              + "LEFT JOIN Ab76111 ON ab7611id = ab76111comp "
                                                              + "LEFT JOIN Ab50 ab50alt ON ab50alt.ab50id = ab76111alt "
                                                              + "LEFT JOIN Aa50 aa50alt ON ab50alt.ab50item = aa50alt.aa50id "
                                                              + "WHERE ab50comp.ab50mps = :MPS AND "
                                                              + where
                                                              + getWherePadrao("AND", Ab76.class)
                                                              + " ORDER BY ab50comp.ab50mps, ab50comp.ab50codigo, ab50item.ab50mps, ab50item.ab50codigo, ab76formula, ab7611seq, "
                                                              + "ab76111seq, ab50alt.ab50mps, ab50alt.ab50codigo");
            query.setParametro("MPS", mps);
            query.setParametrosWhere(where);
            
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Calcula o Preço da Composição do Produto.
     */
    public Decimal findPrecoDaComposicao(Long idProduto,
                                         int formula,
                                         String campo,
                                         Decimal quantidade,
                                         boolean recursivo,
                                         boolean usarPrecoCalculado,
                                         Date data) throws Exception {
        
        // Sums the price of the components in every process of the composition identified by
        // idProduto and formula, for quantidade units of the product. A component with its own
        // formula is priced by recursion when recursivo is true. Otherwise its value comes from
        // the Ab50 column campo when usarPrecoCalculado is set, or from the latest Bc02 row on or
        // before data. campo is validated first because it is concatenated into the SQL as a
        // column name, so a bad name fails before any session is opened.
        validarNomeCampo(campo);
        Decimal precotot = null;
        Session session = null;
        ResultSetControl rsqCusto = null;
        ResultSetControl rsqItem = null;
        try {
            session = openSession();
            
            // Reads the parameter QTDECPRECOS of application AB01 from Ab01, comparing code and
            // application in upper case so the stored case does not matter.
            Query query = session.createQuery("SELECT ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = :ccp And UPPER(ab01aplic) = :aplic"
                                                              + getWherePadrao("AND", Ab01.class));
            query.setParametro("ccp", "QTDECPRECOS");
            query.setParametro("aplic", "AB01");
            /**
             * Verifica a Quantidade de Casas Decimais para Preços.
             */
            String texto = (String) query.getUniqueResult(MultiSQLType.STRING);
            
            ResultSetControl rsqParametro = null;
            Decimal casas = null;
            
            // QTDECPRECOS is mandatory: a missing or empty value stops the calculation with
            // ValidacaoCadastroException. Its integer value is the number of decimal places used
            // by every round call below.
            if (texto == null || "".equals(texto)) {
                throw new ValidacaoCadastroException("Parâmetro QTDECPRECOS - AB01 não encontrado.");
            } else {
                casas = new Decimal(texto);
            }
            
            /**
             * Verifica se Deve Considerar o Preço de Terceiros para Itens Necessitando de Processo.
             */
            query =
                    session.createQuery("SELECT ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = :ccp And UPPER(ab01aplic) = :aplic"
                                                        + getWherePadrao("AND", Ab01.class));
            query.setParametro("ccp", "CUSTOPRODITEMTERC");
            query.setParametro("aplic", "SPP");
            texto = (String) query.getUniqueResult(MultiSQLType.STRING);
            
            Decimal tercProcForncedor = null;
            
            // CUSTOPRODITEMTERC is optional and becomes null when missing or empty. Later only the
            // value 1 matters: it lets components whose ab50itemterc is 1 be priced the same way
            // as those whose ab50itemterc is 0.
            if (texto == null || "".equals(texto)) {
                tercProcForncedor = null;
            } else {
                tercProcForncedor = new Decimal(texto);
            }
            
            // A composition may have several process rows, and each one is visited in turn.
            // precotot starts at zero, so a composition with no processes or no components returns
            // 0.
            query =
                    session
                        .createQuery("SELECT ab761id FROM Ab761 INNER JOIN Ab76 ON ab76id = ab761comp WHERE ab76item = :idProduto AND ab76formula = :formula "
                                                         + getWherePadrao("AND", Ab76.class));
            query.setParametro("idProduto", idProduto);
            query.setParametro("formula", formula);
            rsqCusto = query.getResultSetControl();
            Long idProc;
            
            precotot = new Decimal(0);
            
            while (rsqCusto.next()) {
                idProc = rsqCusto.getLong("ab761id");
                StringBuilder sqlstr = new StringBuilder();
                sqlstr.append("SELECT ab7611item, ab50itemterc, ab7611formula, ab7611qtfixa, ab7611qt, ");
                // preco is ab7611qt × quantidade × campo, while precoqtfixa leaves quantidade out
                // and is used for components flagged ab7611qtfixa. quantidade enters the SQL
                // through its string form. With ab7611qt 2, quantidade 10 and a campo value of
                // 3.5, preco is 70 and precoqtfixa is 7.
                sqlstr.append("((ab7611qt * ").append(quantidade).append(") * ").append(campo).append(") AS preco, (ab7611qt * ").append(campo).append(") As precoqtfixa ");
                sqlstr.append("FROM Ab7611 ");
                sqlstr.append("INNER JOIN Ab50 ON ab50id = ab7611item ");
                sqlstr.append("WHERE ab7611proc = :idAb761 ");
                query = session.createQuery(sqlstr.toString());
                query.setParametro("idAb761", idProc);
                rsqItem = query.getResultSetControl();
                while (rsqItem.next()) {
                    // Recursion happens only when recursivo is true and the component has a
                    // positive formula. The sub-composition is priced for ab7611qt × quantidade
                    // units, and its total is rounded to casas before being added. With recursivo
                    // false, such a component falls through to the direct pricing below.
                    if (rsqItem.getInteger("ab7611formula") != null && rsqItem.getInteger("ab7611formula") > 0 && recursivo) {
                        precotot =
                                   precotot
                                               .sum(findPrecoDaComposicao(rsqItem.getLong("ab7611item"),
                                                                          rsqItem.getInteger("ab7611formula"),
                                                                          campo,
                                                                          rsqItem.getDecimal("ab7611qt").multiply(quantidade),
                                                                          recursivo,
                                                                          usarPrecoCalculado,
                                                                          data).round(casas.intValue()));
                    } else {
                        // precoItem stays 0 when ab50itemterc is not 0 and CUSTOPRODITEMTERC is
                        // not 1, or when neither price source below applies. Such components add
                        // nothing to the total.
                        Decimal precoItem = new Decimal(0);
                        //Verifica se Deve Considerar o Preço de Terceiros para Itens Necessitando de Processo.
                        if (rsqItem.getInteger("ab50itemterc").equals(0) || //Não é de terceiros
                            (tercProcForncedor != null &&
                            tercProcForncedor.intValue() == 1 && rsqItem.getInteger("ab50itemterc").equals(1))) {
                            //Usa o Preço Calculado na Consulta
                            if (usarPrecoCalculado) {
                                // Takes the price already computed by the query, preco when
                                // ab7611qtfixa is 0 and precoqtfixa otherwise, rounded to casas
                                // decimal places.
                                precoItem =
                                            rsqItem
                                                    .getDecimal(rsqItem.getInteger("ab7611qtfixa").equals(0) ? "preco" : "precoqtfixa")
                                                    .round(casas.intValue());
                                //Deve Buscar o Bc02
                            } else {
                                // The Bc02 lookup runs only for campo values not starting with
                                // ab50vlr; for those values with usarPrecoCalculado false,
                                // precoItem stays 0. The column name is made by replacing the
                                // first ab50 with bc02, and then two names are adjusted: ab50custo
                                // becomes bc02custounit and ab50pmatu becomes bc02pm. Any other
                                // name, such as ab50xyz, maps to bc02xyz.
                                if (!campo.startsWith("ab50vlr")) {
                                    //A coluna 'bc02pmatu' está para 'bc02pm', sem o sufixo atu.
                                    //A coluna 'bc02custo' está para 'bc02custounit';
                                    String campoBc02 = campo.replaceFirst("ab50", "bc02");
                                    if (campoBc02.equals("bc02custo")) {
                                        campoBc02 += "unit";
                                    } else if (campoBc02.equals("bc02pmatu")) {
                                        campoBc02 = campoBc02.replaceFirst("atu", "");
                                    }

                                    ResultSetControl rsqBc02 = null;
                                    try {
                                        query =
                                                session
                                                    .createQuery("SELECT "
                                                                                 + campoBc02
                                                                                 + " As preco "
                                                                                 + "FROM Bc02 "
                                                                                 + "WHERE bc02item = :idItem AND bc02data <= :data "
                                                                                 + getWherePadrao("AND", Bc02.class)
                                                                                 + " ORDER BY bc02data DESC, bc02id DESC");
                                        query.setParametro("idItem", rsqItem.getLong("ab7611item"));
                                        query.setParametro("data", data);

                                        // Only the most recent Bc02 row for the item dated on or
                                        // before data is read, with ties on date broken by the
                                        // highest bc02id. With no such row, the loop body never
                                        // runs and precoItem stays 0.
                                        query.setMaxResults(1);
                                        rsqBc02 = query.getResultSetControl();
                                        while (rsqBc02.next()) {
                                            //Valor Unitário.
                                            Decimal precoBc02 = rsqBc02.getDecimal("preco");
                                            //Não Fixa Quantidade
                                            if (rsqItem.getInteger("ab7611qtfixa").equals(0)) {
                                                // Follows the same quantity rule as the calculated
                                                // price but uses the Bc02 unit value and applies no
                                                // rounding. qt 2, quantidade 10 and a unit value of
                                                // 3.5 give 70 when the quantity is not fixed and 7
                                                // when it is.
                                                precoItem =
                                                        rsqItem.getDecimal("ab7611qt").multiply(quantidade).multiply(precoBc02);
                                                //Fixa Quantidade
                                            } else {
                                                precoItem = rsqItem.getDecimal("ab7611qt").multiply(precoBc02);
                                            }

                                        }
                                    } finally {
                                        rsqBc02.close();
                                    }
                                }
                            }
                        }
                        // Adds the direct price, possibly 0, for each component not handled by
                        // recursion.
                        precotot = precotot.sum(precoItem);
                    }
                }
            }
        } finally {
            // Any exception while closing, for example from a result set that was never opened, is
            // swallowed so closeSession still runs.
            try {
                //Fecha o Recordset.
                rsqCusto.close();
                rsqItem.close();
            } catch (Exception e) {
            }
            RootDAO.closeSession(session);
        }

        return precotot;
    }
    
    /**
     * Calcula o Preço dos Processos do Produto, incluindo os componentes com fórmula.
     * @param tipo tipo 0: Somente MO / 1: Somente Máquina / 2: Ambos (MO/Máquina).
     */
    public Decimal findPrecoDoProcesso(Long idProduto,
                                       int formula,
                                       String campo,
                                       Decimal quantidade,
                                       int tipo) throws Exception {
        
        // Computes the processing cost of producing quantidade units of the composition
        // (idProduto, formula). Labour activities (Ab731, rate from Ab71) count when tipo is 0 or
        // 2, and machine resources (Ab732, rate from Ab72) count when tipo is 1 or 2. The process
        // cost of every component with its own formula is then added by recursion. Any other tipo
        // skips both direct blocks but still recurses. campo is a column suffix, so custo reads
        // ab71custo and ab72custo.
        Decimal totalprecoproc = null;
        
        // "nenhum" in any letter case short-circuits to 0 before validation or any database
        // access.
        if (campo.equalsIgnoreCase("nenhum")) {
            return new Decimal(0);
        }
        // Validated because campo is appended to ab71 and ab72 to form a column name in the SQL.
        validarNomeCampo(campo);
        
        Decimal customprev = null;
        Decimal custoSegundo = null;
        int seg = 0;
        // The seconds formula comes from Ab76BO, obtained from the process-wide factory once per
        // call, including once per recursive call.
        Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
        Session session = null;
        ResultSetControl rsqProc = null;
        
        try {
            session = openSession();
            
            totalprecoproc = new Decimal(0);
            
            //Processos de Mão-de-Obra.
            if (tipo == 0 || tipo == 2) {
                StringBuilder sqlstr = new StringBuilder();
                sqlstr.append("SELECT ab731tempo, ab731setup, ab731multiplicador, ab731incremento, ab71");
                sqlstr.append(campo).append(" ");
                sqlstr.append("FROM Ab761 ");
                sqlstr.append("INNER JOIN Ab76 ON ab76id = ab761comp ");
                sqlstr.append("INNER JOIN Ab73 ON ab73id = ab761proc ");
                sqlstr.append("INNER JOIN Ab731 ON ab73id = ab731proc ");
                sqlstr.append("INNER JOIN Ab71 ON ab731atividade = ab71id ");
                sqlstr.append("WHERE ab76item = :idProduto AND ");
                sqlstr.append("ab76formula = :formula ");
                sqlstr.append(getWherePadrao("AND", Ab76.class));
                
                Query query = session.createQuery(sqlstr.toString());
                
                query.setParametro("idProduto", idProduto);
                query.setParametro("formula", formula);
                rsqProc = query.getResultSetControl();
                Integer tempo;
                Integer setup;
                Decimal multiplicador;
                Integer incremento;
                
                while (rsqProc.next()) {
                    tempo = rsqProc.getInteger("ab731tempo");
                    setup = rsqProc.getInteger("ab731setup");
                    multiplicador = rsqProc.getDecimal("ab731multiplicador");
                    incremento = rsqProc.getInteger("ab731incremento");
                    // Turns the activity rate into a cost per second by dividing by 60 twice, the
                    // first division at scale ROUND_34 and the second at ROUND_6. A rate of 36
                    // gives 0.6 and then 0.01.
                    custoSegundo =
                                   rsqProc.getDecimal("ab71" + campo).divide(new Decimal(60), Scale.ROUND_34).divide(
                                                                                                                     new Decimal(60),
                                                                                                                     Scale.ROUND_6);
                    // Seconds come from obterSegundosCalculado on time, multiplier, quantity and
                    // increment, taken through intValue, plus the setup seconds. 100 calculated
                    // seconds with a setup of 20 give seg 120, and at 0.01 per second the cost is
                    // 1.2. setup is unboxed, so it must not be null.
                    seg = ab76BO.obterSegundosCalculado(tempo, multiplicador, quantidade, incremento).intValue() + setup.intValue();
                    customprev = new Decimal(seg);
                    customprev = customprev.multiply(custoSegundo);
                    totalprecoproc = totalprecoproc.sum(customprev);
                }
            }
            //Processos de Máquina.
            if (tipo == 1 || tipo == 2) {
                StringBuilder sqlstr = new StringBuilder();
                sqlstr.append("SELECT ab732tempo, ab732setup, ab732multiplicador, ab732incremento, ab72");
                sqlstr.append(campo).append(" ");
                sqlstr.append("FROM Ab761 ");
                sqlstr.append("INNER JOIN Ab76 ON ab76id = ab761comp ");
                sqlstr.append("INNER JOIN Ab73 ON ab73id = ab761proc ");
                sqlstr.append("INNER JOIN Ab732 ON ab73id = ab732proc ");
                sqlstr.append("INNER JOIN Ab72 ON ab732recurso = ab72id ");
                sqlstr.append("WHERE ab76item = :idProduto AND ");
                sqlstr.append("ab76formula = :formula ");
                sqlstr.append(getWherePadrao("AND", Ab76.class));
                
                Query query = session.createQuery(sqlstr.toString());
                query.setParametro("idProduto", idProduto);
                query.setParametro("formula", formula);
                rsqProc = query.getResultSetControl();
                
                Integer tempo;
                Integer setup;
                Decimal multiplicador;
                Integer incremento;
                while (rsqProc.next()) {
                    tempo = rsqProc.getInteger("ab732tempo");
                    setup = rsqProc.getInteger("ab732setup");
                    multiplicador = rsqProc.getDecimal("ab732multiplicador");
                    incremento = rsqProc.getInteger("ab732incremento");
                    // Uses the same per-second derivation as the labour block, applied to the
                    // machine resource's ab72 column.
                    custoSegundo =
                                   rsqProc.getDecimal("ab72" + campo).divide(new Decimal(60), Scale.ROUND_34).divide(
                                                                                                                     new Decimal(60),
                                                                                                                     Scale.ROUND_6);
                    // Machine seconds follow the same formula as labour, so quantity affects only
                    // the obterSegundosCalculado part and setup is added once.
                    seg = ab76BO.obterSegundosCalculado(tempo, multiplicador, quantidade, incremento).intValue() + setup.intValue();
                    customprev = new Decimal(seg);
                    customprev = customprev.multiply(custoSegundo);
                    totalprecoproc = totalprecoproc.sum(customprev);
                }
            }
            
            // Selects the components of the composition that have their own formula, with quantity
            // already multiplied by quantidade in the SQL through its string form.
            StringBuilder sqlstr = new StringBuilder();
            sqlstr.append("SELECT ab7611item, ab7611formula, (ab7611qt * ").append(quantidade).append(") AS quantidade ");
            sqlstr.append("FROM Ab7611 ");
            sqlstr.append("INNER JOIN Ab761 ON ab761id = ab7611proc ");
            sqlstr.append("INNER JOIN Ab76 ON ab76id = ab761comp ");
            sqlstr.append("WHERE ab76item = :idProduto AND ");
            sqlstr.append("ab76formula = :formula AND ab7611formula > 0 ");
            sqlstr.append(getWherePadrao("AND", Ab76.class));
            
            Query query = session.createQuery(sqlstr.toString());
            
            query.setParametro("idProduto", idProduto);
            query.setParametro("formula", formula);
            rsqProc = query.getResultSetControl();
            
            // Each such component is costed by recursion for its scaled quantity with the same
            // campo and tipo, and the result is added unrounded. A chain of formulas is followed
            // down to compositions with no formula components.
            while (rsqProc.next()) {
                totalprecoproc =
                                 totalprecoproc.sum(findPrecoDoProcesso(rsqProc.getLong("ab7611item"),
                                                                        rsqProc.getInteger("ab7611formula"),
                                                                        campo,
                                                                        rsqProc.getDecimal("quantidade"),
                                                                        tipo));
            }
        } finally {
            // Exceptions while closing are swallowed, including when rsqProc was never opened, so
            // closeSession still runs.
            try {
                //Fecha o Recordset.
                rsqProc.close();
            } catch (Exception e) {
            }
            RootDAO.closeSession(session);
        }
        
        return totalprecoproc;
    }
    
    /**
     * Accepts only one or more word characters (letters, digits, underscore). ab50custo passes,
     * while null, an empty string, or anything containing spaces, dots or parentheses raises
     * IllegalArgumentException.
     */
    private static void validarNomeCampo(String campo) {
        if (campo == null || !campo.matches("\\w+")) {
            throw new IllegalArgumentException("Campo inválido: " + campo);
        }
    }
    
    /**
     * Removes the components of the given composition that belong to processes whose ab761proc is
     * in idsProcesso, using one DELETE with a subquery. The set is bound as a single list
     * parameter for the IN clause. The row count from executeUpdate is discarded, and any failure
     * rolls back and is rethrown as BancoDadosException.
     */
    public void deleteByIdComposicaoAndProcesso(Long idComposicao, Set<Long> idsProcesso) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            
            StringBuilder sqlstr = new StringBuilder();
            sqlstr.append("DELETE FROM Ab7611 ");
            sqlstr.append("WHERE ab7611proc IN (SELECT ab761id FROM Ab761 ");
            sqlstr.append("WHERE ab761comp = :ab76id AND ab761proc IN (:ab73ids)) ");
            
            Query sql = session.createQuery(sqlstr.toString());
            
            sql.setParametro("ab76id", idComposicao);
            sql.setParametro("ab73ids", idsProcesso);
            
            sql.executeUpdate();
            
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar componentes dos processos da composição.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
}
