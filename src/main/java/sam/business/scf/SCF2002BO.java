/*
 * Builds a report of document values grouped by hierarchical nature codes, kept in a MultiKeyMap.
 * First, entries keyed by the bare code are added for group codes shorter than 9 characters. Then
 * one entry is added per nature and document, keyed "code/id". Next, each group entry gets the
 * total of all entries whose code starts with its own. Finally, the entries are copied in sorted
 * key order into MultiMap rows for the Jasper report. The steps must run in this order: totals
 * need both kinds of entries present, and the rows need the totals.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.MetodosDiversos.TipoData;

public class SCF2002BO extends ProcessoMultitec {

    @SuppressWarnings("unchecked")
    public JasperPrint getDocumentosByNaturezas(boolean usarPrevistos, int usarData, ParametrosWhere parametrosWhereEntidades, boolean ignoreGroup2, boolean ignoreGroup4, boolean ignoreGroup6,
            ParametrosWhere parametrosWherePortadores, ParametrosWhere parametrosWhereOperacoes, ParametrosWhere parametrosWhereNaturezas, ParametrosWhere parametrosWhereContas, ParametrosWhere parametrosWhereSituacao,
            boolean usarDataVctoReal, Date dataEmisIni, Date dataEmisFin, Date dataVctoIni, Date dataVctoFin, Date dataPgtoIni, Date dataPgtoFin, boolean usarDataPagamento, Date dataLimIni, Date dataLimFin,
            int tipoDocumento, boolean usarNomeAbreviado, Map<String, Object> parametros, boolean agruparPagina) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relatório");
        // The column names listed here must match the ones the later steps read and the list given
        // to the MultiMap below.
        MultiKeyMap tbrelSCF07130 = new MultiKeyMap("ab40codigo, ab40nome, da0211valor, ab15codigo, " + "ab15nome, da02num, da02serie, da02parcela, da02quita, da02dtemis, " + "vcto, pgtoOrBaixa, dias, ab80codigo, nome, ab02codigo, ab02nome, ab19codigo, ab19descr");

        ListResultSet qryNatureza = RootDAO.factory.getAb40DAO().findCodigoNomeByEmpresa();
        montarMapPrincipalGrauSuperior(ignoreGroup2, ignoreGroup4, ignoreGroup6, qryNatureza, tbrelSCF07130);

        Query qryDocumentos = RootDAO.factory.getDa0211DAO().getDocumentosByNaturezas(usarPrevistos, usarData, parametrosWhereEntidades, parametrosWherePortadores, parametrosWhereOperacoes, parametrosWhereNaturezas,
                parametrosWhereContas, parametrosWhereSituacao, usarDataVctoReal, dataEmisIni, dataEmisFin, dataVctoIni, dataVctoFin, dataPgtoIni, dataPgtoFin, usarDataPagamento, dataLimIni, dataLimFin, tipoDocumento);
        adicionarDocsNoMapPrincipal(usarDataVctoReal, usarDataPagamento, usarNomeAbreviado, tbrelSCF07130, new EditableDataSet(qryDocumentos));

        /* CALCULAR OS TOTAIS DE CADA GRAU */
        TreeSet chaves = new TreeSet();
        // A TreeSet orders the keys as strings, so a code sorts before every longer key that
        // starts with it. The same ordered set drives both the totals and the row order.
        chaves.addAll(tbrelSCF07130.keySet());
        somarGrausSuperiores(tbrelSCF07130, chaves);

        MultiMap tbrel = new MultiMap("ab40codigo, ab40nome, da0211valor, ab15codigo, " + "ab15nome, da02num, da02serie, da02parcela, da02quita, da02dtemis, " + "vcto, pgtoOrBaixa, dias, ab80codigo, nome, ab02codigo, ab02nome, ab19codigo, ab19descr");
        montarMapRelatorio(tbrelSCF07130, chaves, tbrel);

        MultiMapDataSet mmds = new MultiMapDataSet(tbrel);
        JasperReport report = ReportUtils.getReport("SCF2002R1.jasper");
        // With page grouping on, the "natureza" group, matched case-insensitively, starts each
        // group on a new page.
        if (agruparPagina && (report.getGroups() != null) && (report.getGroups().length >= 0)) {
            String nameGroup = "natureza";
            for (int j = 0; j < report.getGroups().length; j++) {
                if (report.getGroups()[j].getName().equalsIgnoreCase(nameGroup)) {
                    report.getGroups()[j].setStartNewPage(true);
                }
            }
        }

        return ReportUtils.fillReport(report, parametros, new MultitecDataSource(mmds, this.getControleThread()));

    }

    private void montarMapPrincipalGrauSuperior(boolean ignoreGroup2, boolean ignoreGroup4, boolean ignoreGroup6, ListResultSet rst, MultiKeyMap tbrel) throws ThreadCanceladaException {
        // A null or empty nature list adds no group entries, so no totals are computed later.
        if ((rst != null) && (rst.size() > 0)) {
            for (int x = 0; x < rst.size(); x++) {
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                super.setMensagem("Compondo dados para a natureza: " + rst.getString(x, "ab40codigo"));
                String chave = rst.getString(x, "ab40codigo");
                // Codes of 9 or more characters are never group entries. A code of length 2 is
                // kept only when ignoreGroup2 is true, and the same rule applies to lengths 4 and
                // 6; other lengths below 9 are always kept. For example, "0102" with ignoreGroup4
                // false is skipped.
                if ((chave.length() < 9) && !(!ignoreGroup2 && (chave.length() == 2)) && !(!ignoreGroup4 && (chave.length() == 4)) && !(!ignoreGroup6 && (chave.length() == 6))) {
                    // A group entry is keyed by the code itself, which is what
                    // somarGrausSuperiores uses to tell groups apart from documents.
                    tbrel.put(chave, "ab40codigo", rst.getString(x, "ab40codigo"));
                    tbrel.put(chave, "ab40nome", rst.getString(x, "ab40nome"));
                }
            }
        }
    }

    private void adicionarDocsNoMapPrincipal(boolean usarDataVctoReal, boolean usarDataPagamento, boolean usarNomeAbreviado, MultiKeyMap tbrel, EditableDataSet eds) throws Exception, ThreadCanceladaException {
        Calendar calendarNow = new GregorianCalendar();
        DataSetIterator rst = new DataSetIterator(eds);
        while (rst.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // The key joins the nature code and the document id with "/". Several rows for the
            // same pair therefore share one entry, and such a key never equals a bare code.
            String key = rst.getString("ab40codigo") + "/" + rst.getLong("da02id");
            tbrel.put(key, "ab40codigo", rst.getString("ab40codigo"));
            tbrel.put(key, "ab40nome", rst.getString("ab40nome"));
            // The value is added to whatever the map already holds for the key, so repeated rows
            // accumulate. The other fields are overwritten, and the last row wins.
            tbrel.put(key, "da0211valor", tbrel.getValorDecimal(key, "da0211valor").sum(rst.getDecimal("da0211valor")));
            tbrel.put(key, "ab15codigo", rst.getString("ab15codigo"));
            tbrel.put(key, "ab15nome", rst.getString("ab15nome"));
            tbrel.put(key, "da02num", rst.getInteger("da02num"));
            tbrel.put(key, "da02serie", rst.getString("da02serie"));
            tbrel.put(key, "da02parcela", rst.getString("da02parcela"));
            tbrel.put(key, "da02quita", rst.getInteger("da02quita"));
            tbrel.put(key, "da02dtemis", rst.getDate("da02dtemis"));
            Date dataVcto = usarDataVctoReal ? rst.getDate("da02dtvctor") : rst.getDate("da02dtvcton");
            tbrel.put(key, "vcto", dataVcto);
            tbrel.put(key, "pgtoOrBaixa", usarDataPagamento ? rst.getDate("da02dtpgto") : rst.getDate("da02dtbaixa"));
            // Open documents count days from now to the due date; settled ones count from the due
            // date to the payment date.
            if (rst.getInteger("da02quita") == 0) {
                tbrel.put(key, "dias", MetodosDiversos.dateDif(calendarNow.getTime(), dataVcto, TipoData.DIAS));
            } else {
                tbrel.put(key, "dias", MetodosDiversos.dateDif(dataVcto, rst.getDate("da02dtpgto"), TipoData.DIAS));
            }
            tbrel.put(key, "ab80codigo", rst.getString("ab80codigo"));
            tbrel.put(key, "nome", usarNomeAbreviado ? rst.getString("aa80na") : rst.getString("aa80nome"));
            tbrel.put(key, "ab02codigo", rst.getString("ab02codigo"));
            tbrel.put(key, "ab02nome", rst.getString("ab02nome"));
            tbrel.put(key, "ab19codigo", rst.getString("ab19codigo"));
            tbrel.put(key, "ab19descr", rst.getString("ab19descr"));
        }
    }

    private void somarGrausSuperiores(MultiKeyMap tbrel, TreeSet chaves) {
        super.setMensagem("Calculando total dos graus superiores das naturezas");
        String chave;
        Object key;
        // This is the same map under a second name, so the sums read the map that is being
        // updated.
        MultiKeyMap tbrelSCF07130 = tbrel;
        Iterator iterator = chaves.iterator();
        while (iterator.hasNext()) {
            key = iterator.next();
            Decimal valor = new Decimal(0);
            chave = tbrel.getValorString(key, "ab40codigo");
            int il = chave.length();
            // Only group entries pass this test, because their key equals their own code and the
            // code is shorter than 9 characters; document keys contain "/" and fail it.
            if ((il < 9) && chave.equals(key)) {
                //se for grupo percorre os registros e acha todos os campos que comecam com o codigo do grupo
                Iterator iterator0 = tbrelSCF07130.keySet().iterator();
                while (iterator0.hasNext()) {
                    Object key0 = iterator0.next();
                    // Adds the value of every entry whose code is at least il characters long and
                    // starts with the group code. Groups come in ascending order, so a parent is
                    // summed before its subgroups receive their totals.
                    if ((tbrelSCF07130.getValorString(key0, "ab40codigo").length() >= il) && chave.equals(tbrelSCF07130.getValorString(key0, "ab40codigo").substring(0, il))) {
                        valor = valor.sum(tbrelSCF07130.getValorDecimal(key0, "da0211valor"));
                    }
                }
                // The total replaces the group's value in place.
                tbrel.put(chave, "da0211valor", valor);
            }
        }
    }

    /**
     * Writes one row per key in sorted order; count follows the rows created by addRow, so
     * setValueAt writes into the row just added.
     */
    private void montarMapRelatorio(MultiKeyMap tbrel, TreeSet chaves, MultiMap tbrelSCF07131) {
        int count = 0;
        Iterator iterator = chaves.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            tbrelSCF07131.addRow();
            // Group rows have only a code, a name and a total; their document columns take
            // whatever the map returns for fields never set.
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab40codigo"), count, "ab40codigo");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab40nome"), count, "ab40nome");
            tbrelSCF07131.setValueAt(tbrel.getValorDecimal(key, "da0211valor"), count, "da0211valor");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab15codigo"), count, "ab15codigo");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab15nome"), count, "ab15nome");
            tbrelSCF07131.setValueAt(tbrel.getValorInteger(key, "da02num"), count, "da02num");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "da02serie"), count, "da02serie");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "da02parcela"), count, "da02parcela");
            tbrelSCF07131.setValueAt(tbrel.getValorInteger(key, "da02quita"), count, "da02quita");
            tbrelSCF07131.setValueAt(tbrel.getValorDate(key, "da02dtemis"), count, "da02dtemis");
            tbrelSCF07131.setValueAt(tbrel.getValorDate(key, "vcto"), count, "vcto");
            tbrelSCF07131.setValueAt(tbrel.getValorDate(key, "pgtoOrBaixa"), count, "pgtoOrBaixa");
            tbrelSCF07131.setValueAt(tbrel.getValorInteger(key, "dias"), count, "dias");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab80codigo"), count, "ab80codigo");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "nome"), count, "nome");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab02codigo"), count, "ab02codigo");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab02nome"), count, "ab02nome");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab19codigo"), count, "ab19codigo");
            tbrelSCF07131.setValueAt(tbrel.getValorString(key, "ab19descr"), count, "ab19descr");
            count++;
        }
    }

}
