/*
 * Records delivery-route details for a set of orders and builds the delivery-route report from a
 * MultiMap of documents. gravarRoteiroEntrega runs two DAO updates in one transaction, so both
 * tables change together or, on an exception, the transaction is rolled back. getDadosRelatorio
 * loads each document's items. It can add them as a sub-dataset linked by ea01id, and it can sum
 * four chosen values into per-item totals. It then fills SRF0208R1.jasper with the documents as
 * the main source and the sorted totals in the RESUMO_ITENS parameter. Progress messages and
 * cancel checks run inside every loop.
 */
package sam.business.srf;

import java.sql.Time;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;

public class SRF0208BO extends ProcessoMultitec {

    /**
     * Ea01 gets the date and time, and Ea012 gets the delivery id, responsible person and notes,
     * all for the same pedidosIds.
     */
    public void gravarRoteiroEntrega(Set<Long> pedidosIds,
                                     Date dataRoteiroEntrega,
                                     Time horaRoteiroEntrega,
                                     Long entregaId,
                                     String pessoaResponsavelEntrega,
                                     String observEntrega)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction session = null;
        try {
            Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
            Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
            // The session is assigned inside the try, so the rollback and closeSession calls also
            // run when a DAO lookup or the opening itself fails, with session still null.
            session = super.openTransaction();
            session.beginTransaction();
            ea01Dao.updateRoteiroEntrega(pedidosIds, dataRoteiroEntrega, horaRoteiroEntrega);
            ea012Dao.updateRoteiroEntrega(pedidosIds, entregaId, pessoaResponsavelEntrega, observEntrega);
            RootDAO.commit(session);
        } catch (Exception ex) {
            RootDAO.rollback(session);
            // The original exception is rethrown after the rollback, so the caller sees the real
            // cause.
            throw ex;
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * parametro1 to parametro4 are passed to findItensByIdDoc and also pick the item columns for
     * valor1 to valor4; for example, parametro1 = 3 reads "ea011vlr3". The caller's parametros map
     * is changed: RESUMO_ITENS is put into it.
     */
    public JasperPrint getDadosRelatorio(MultiMap documentos,
                                         boolean exibirItens,
                                         boolean realizarTotal,
                                         boolean totalAgruparGrupo,
                                         int parametro1,
                                         int parametro2,
                                         int parametro3,
                                         int parametro4,
                                         Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

        Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
        super.setMensagem("Compondo dados do Roteiro de Entrega");
        MultiMapDataSet multimapDataSet = new MultiMapDataSet(documentos);
        // ea01id is the last column so each item row can be matched to its document when the
        // sub-dataset is linked below.
        MultiMap subItens = new MultiMap("mps, ab50codigo, ab50reduzido, ea011descr, ea011umv, valor1, valor2, valor3, valor4, ea01id");
        // Holds one row per key string, the fields of the latest item plus the running sums.
        MultiKeyMap totais = new MultiKeyMap("mps, ab50codigo, ab50reduzido, ea011descr, ea011umv, valor1, valor2, valor3, valor4");
        // With both flags false or no documents, the loops are skipped, and the report is still
        // filled with empty items and an empty summary.
        if ((exibirItens || realizarTotal) && documentos != null && documentos.size() > 0) {
            for (int i = 0; i < documentos.size(); i++) {
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                Integer numero = documentos.getValorInteger(i, "numero");
                super.setMensagem("Obtendo itens do documento " + numero);
                Long ea01id = documentos.getValorLong(i, "ea01id");
                ListResultSet itens = ea011Dao.findItensByIdDoc(ea01id, parametro1,
                        parametro2, parametro3, parametro4);
                if (itens != null && itens.size() > 0) {
                    for (int j = 0; j < itens.size(); j++) {
                        if (this.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        // ab50mps 0 becomes "M", 1 becomes "P", and any other value becomes "S".
                        String mps = (itens.getInteger(j, "ab50mps").equals(0) ? "M"
                                : (itens.getInteger(j, "ab50mps").equals(1) ? "P" : "S"));
                        String ab50codigo = itens.getString(j, "ab50codigo");
                        String ea011descr = itens.getString(j, "ea011descr");
                        // aa50descr is used only to build the totals key and is not stored in any
                        // row.
                        String aa50descr = itens.getString(j, "aa50descr");
                        Integer ab50reduzido = itens.getInteger(j, "ab50reduzido");
                        String ea011umv = itens.getString(j, "ea011umv");
                        Decimal valor1 = itens.getDecimal(j, "ea011vlr" + parametro1);
                        Decimal valor2 = itens.getDecimal(j, "ea011vlr" + parametro2);
                        Decimal valor3 = itens.getDecimal(j, "ea011vlr" + parametro3);
                        Decimal valor4 = itens.getDecimal(j, "ea011vlr" + parametro4);
                        if (exibirItens) {
                            subItens.addRow(mps, ab50codigo, ab50reduzido, ea011descr, ea011umv,
                                    valor1, valor2, valor3, valor4, ea01id);
                        }
                        if (realizarTotal) {
                            // Without totalAgruparGrupo, items group by type and code only, for
                            // example "P|123"; with it aa50descr leads the key, for example
                            // "X|P|123", so equal codes under different aa50descr values stay
                            // apart.
                            String key = totalAgruparGrupo ? aa50descr + "|" + mps + "|" + ab50codigo
                                    : mps + "|" + ab50codigo;
                            if (totais.containsKey(key)) {
                                valor1 = valor1.sum(totais.getValorDecimal(key, "valor1"));
                                valor2 = valor2.sum(totais.getValorDecimal(key, "valor2"));
                                valor3 = valor3.sum(totais.getValorDecimal(key, "valor3"));
                                valor4 = valor4.sum(totais.getValorDecimal(key, "valor4"));
                            }
                            totais.put(key, mps, ab50codigo, ab50reduzido, ea011descr, ea011umv,
                                    valor1, valor2, valor3, valor4);
                        }
                    }
                }
            }
        }
        // The link joins each document row to the item rows with the same ea01id. The sub-dataset
        // is added even when subItens is empty.
        multimapDataSet.addSubDataSet(new MultiMapDataSet(subItens), "srf0208r1s1DS", "ea01id", "ea01id");

        MultiMap mapTotais = new MultiMap("mps, ab50codigo, ab50reduzido, ea011descr, ea011umv, valor1, valor2, valor3, valor4");
        if (totais != null && totais.size() > 0) {
            // Copying the keys into a TreeSet sorts the summary by key in natural String order.
            // Ungrouped, this puts "M|…" before "P|…" before "S|…"; grouped, rows order by
            // aa50descr first.
            Set<Object> chaves = new TreeSet<Object>();
            chaves.addAll(totais.keySet());
            super.setMensagem("Compondo resumo dos itens");
            for (Object chave : chaves) {
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                // All keys are built as Strings above, so the cast holds.
                String key = (String) chave;
                mapTotais.addRow(totais.getValorString(key, "mps"), totais.getValorString(key, "ab50codigo"),
                        totais.getValorInteger(key, "ab50reduzido"), totais.getValorString(key, "ea011descr"),
                        totais.getValorString(key, "ea011umv"), totais.getValorDecimal(key, "valor1"),
                        totais.getValorDecimal(key, "valor2"), totais.getValorDecimal(key, "valor3"),
                        totais.getValorDecimal(key, "valor4"));
            }
        }

        MultiMapDataSet multimapDataSetTotais = new MultiMapDataSet(mapTotais);
        // The summary reaches the report only through this parameter and uses this process's
        // thread control.
        parametros.put("RESUMO_ITENS", new MultitecDataSource(multimapDataSetTotais, this.getControleThread()));

        return ReportUtils.fillReport(ReportUtils.getReport("SRF0208R1.jasper"), parametros, new MultitecDataSource(multimapDataSet, this.getControleThread()));
    }
}
