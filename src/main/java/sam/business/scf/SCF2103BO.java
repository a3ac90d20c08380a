/*
 * Builds a receivables summary report. Documents read through Da02DAO are grouped by entity, and
 * optionally by reference date, into running totals of amount, jme and discount. getRelatorio
 * sends type 4 to getDadosRelatorioGrupos, which keys by client plus group and adds a group column
 * and a payment-or-write-off date. Every other type goes to getDadosRelatorio. Both methods
 * accumulate into a MultiKeyMap, copy its keys into a TreeSet to fix row order, build MultiMap
 * rows with a total column, pick a summary or detailed template, and fill it through a
 * MultitecDataSource built with getControleThread().
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class SCF2103BO extends ProcessoMultitec {

    /**
     * Only dispatches on tipoEntidade: 4 takes the client-and-group path and any other value the
     * single-entity path. All other arguments pass through unchanged, but the group path does not
     * use whereRepresentantes.
     */
    public JasperPrint getRelatorio(boolean somenteAbertos, int tipoFiltro, int tipoEntidade, ParametrosWhere whereEntidades, ParametrosWhere whereRepresentantes, ParametrosWhere whereDocumentos, ParametrosWhere whereBaixas, ParametrosWhere whereVencimentos, ParametrosWhere whereExtra,
                                    boolean vencimentoOriginal, Date dataIni, Date dataFim, Date dataIniVenc, Date dataFimVenc, boolean considerarPgto, Date dataIniPgto, Date dataFimPgto, boolean nomeAbreviado, int situacao, boolean paginarPorGrupo, boolean resumido, boolean usarVencimento, boolean agruparPorData, Map<String, Object> parametrosRelatorio)
    throws Exception, ThreadCanceladaException {

        if (tipoEntidade == 4) { //Grupo Cliente/Sub-Grupo Cliente
            return getDadosRelatorioGrupos(somenteAbertos, tipoFiltro, tipoEntidade, whereEntidades, whereRepresentantes, whereDocumentos, whereBaixas, whereVencimentos, whereExtra,  vencimentoOriginal, dataIni,  dataFim, dataIniVenc, dataFimVenc, considerarPgto,  dataIniPgto, dataFimPgto, nomeAbreviado, situacao, paginarPorGrupo, resumido, usarVencimento, agruparPorData,  parametrosRelatorio);
            
        } else {
            return getDadosRelatorio(somenteAbertos, tipoFiltro, tipoEntidade, whereEntidades, whereRepresentantes, whereDocumentos, whereBaixas, whereVencimentos, whereExtra,  vencimentoOriginal, dataIni,  dataFim, dataIniVenc, dataFimVenc, considerarPgto,  dataIniPgto, dataFimPgto, nomeAbreviado, situacao, paginarPorGrupo, resumido, usarVencimento, agruparPorData,  parametrosRelatorio);
        }
    }
            
    
    /**
     * Reads documents either by representative (type 3) or by entity, and folds each one into the
     * totals of its key. It then emits one report row per key in sorted key order. Cancellation is
     * checked before the query and once per document, so a cancelled run throws
     * ThreadCanceladaException before any report is filled.
     */
    private JasperPrint getDadosRelatorio(boolean somenteAbertos, int tipoFiltro, int tipoEntidade, ParametrosWhere whereEntidades, ParametrosWhere whereRepresentantes, ParametrosWhere whereDocumentos, ParametrosWhere whereBaixas, ParametrosWhere whereVencimentos, ParametrosWhere whereExtra,
                                     boolean vencimentoOriginal, Date dataIni, Date dataFim, Date dataIniVenc, Date dataFimVenc, boolean considerarPgto, Date dataIniPgto, Date dataFimPgto, boolean nomeAbreviado, int situacao, boolean paginarPorGrupo, boolean resumido, boolean usarVencimento, boolean agruparPorData, Map<String, Object> parametrosRelatorio)
    throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados do relatório");
        // Checking here skips the query entirely when the process is already cancelled.
        if (isCancelado()){
            throw new ThreadCanceladaException();
        }

        SCFBO scfbo = factory.getSCFBO();
        Da02DAO da02DAO = RootDAO.factory.getDa02DAO();
        // Per-key accumulator. Its column names are the ones read back when rows are built below,
        // so the two lists must stay in step.
        MultiKeyMap valoresPorChave = new MultiKeyMap("codigo_nome, tipo, data, valor, jme, desconto");
        ListResultSet documentos;
        
        // Type 3 needs the representative query because its rows carry codigoRep, naRep and
        // nomeRep, which are read below. Every other type uses the entity query, which also
        // receives tipoEntidade.
        if(tipoEntidade == 3){ // Representante
            documentos = da02DAO.findDocumentosByRepresentantes(somenteAbertos, tipoFiltro, whereRepresentantes, whereEntidades, whereDocumentos, whereBaixas, whereVencimentos, whereExtra, vencimentoOriginal, dataIni, dataFim, dataIniVenc, dataFimVenc, considerarPgto, dataIniPgto, dataFimPgto, situacao);
        } else {
            documentos = da02DAO.findDocumentosByEntidades(somenteAbertos, tipoFiltro, whereEntidades, whereDocumentos, whereBaixas, whereVencimentos, whereExtra, vencimentoOriginal, dataIni, dataFim, dataIniVenc, dataFimVenc, considerarPgto, dataIniPgto, dataFimPgto, situacao, tipoEntidade);
        }

        // Cancellation is checked once per document, so a long result set can be stopped part way.
        for(int indice = 0; indice < documentos.size(); indice++){
            if (isCancelado()){
                throw new ThreadCanceladaException();
            }
            // The reference date is the row date and, in detailed mode, part of the key. With
            // usarVencimento it is the original or the current due date, chosen by
            // vencimentoOriginal; otherwise it is the emission date.
            Date dataReferencia = usarVencimento ?
                                  (vencimentoOriginal ? documentos.getDate(indice, "da02dtvctor") : documentos.getDate(indice, "da02dtvcton"))
                                  : documentos.getDate(indice, "da02dtemis");
                                  
            String codigo = null,
                   nome = null;
            // Code and name columns depend on the entity type. For an unlisted type both stay
            // null, so in summary mode every document falls into one key and the label reads "null
            // null".
            if(tipoEntidade == 0){ //Cliente
                codigo = documentos.getString(indice, "ab02codigo");
                nome = documentos.getString(indice, "ab02nome");
            } else if(tipoEntidade == 1){ //Grupo Cliente
                codigo = documentos.getString(indice, "ab19codigo");
                nome = documentos.getString(indice, "ab19descr");
            } else if(tipoEntidade == 2){ //Cadastro Externo
                codigo = documentos.getString(indice, "ab80codigo");
                nome = nomeAbreviado ?
                       documentos.getString(indice, "aa80na") : documentos.getString(indice, "aa80nome");
            } else if(tipoEntidade == 3){ // Representante
                codigo = documentos.getString(indice, "codigoRep");
                nome = nomeAbreviado ?
                       documentos.getString(indice, "naRep") : documentos.getString(indice, "nomeRep");
            } else if(tipoEntidade == 5){ // Transportadora
            	codigo = documentos.getString(indice, "ab15codigo");
            	nome   = documentos.getString(indice, "ab15nome");
            }

            // In resumido mode one row per entity is kept, keyed by code when agruparPorData is
            // set and by name plus code otherwise, so rows still sort by name. Detailed mode
            // appends the date in milliseconds, so the same entity on two days gives two rows.
            String chave = null;
            // Example: name ACME with code 7 in summary mode gives key ACME/7, or just 7 with
            // agruparPorData. Keys are compared as strings, so with agruparPorData code 10 sorts
            // before code 7.
            if(resumido) {
                chave = agruparPorData ? codigo : nome + "/" + codigo;
            }
            else {
                chave = agruparPorData ? codigo + "/" + dataReferencia.getTime()
                                       : nome + "/" + codigo + "/" + dataReferencia.getTime();
            }

            // Label, type and date are rewritten by every document of the key. In summary mode the
            // row therefore keeps the date of the last matching document the query returned.
            valoresPorChave.put(chave, "codigo_nome", codigo + "  " + nome);
            valoresPorChave.put(chave, "tipo", tipoEntidade);
            valoresPorChave.put(chave, "data", dataReferencia);

            // da02quita 0 marks an open document. Its face value da02valor is added. Then
            // calcularValorByJMED, given today, the current due date, the discount limit date,
            // encargos, juros and multa, yields a jme amount that is added to the running jme.
            if(documentos.getInteger(indice, "da02quita") == 0){ //À Vencer ou em Aberto
                valoresPorChave.put(chave, "valor", valoresPorChave.getValorDecimal(chave, "valor").sum(documentos.getDecimal(indice, "da02valor")));
                valoresPorChave.put(chave, "jme", scfbo.calcularValorByJMED(new Decimal(0),
                                                                            new Date(),
                                                                            documentos.getDate(indice, "da02dtvcton"),
                                                                            documentos.getDate(indice, "da02dtlimdesc"),
                                                                            documentos.getDecimal(indice, "da02encargos"),
                                                                            documentos.getDecimal(indice, "da02juros"),
                                                                            documentos.getDecimal(indice, "da02multa"),
                                                                            new Decimal(0)).sum(valoresPorChave.getValorDecimal(chave, "jme")));
                // The document's discount is added only when there is no limit date or dateDif
                // from that limit date to now is not positive. Otherwise the key's discount is
                // written back unchanged.
                if(documentos.getDate(indice, "da02dtlimdesc") != null && MetodosDiversos.dateDif(documentos.getDate(indice, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) > 0){
                    valoresPorChave.put(chave, "desconto", valoresPorChave.getValorDecimal(chave, "desconto"));
                } else {
                    valoresPorChave.put(chave, "desconto", documentos.getDecimal(indice, "da02desconto").sum(valoresPorChave.getValorDecimal(chave, "desconto")));
                }
            } else { //Quitados
                // Settled documents use the amounts recorded at settlement. jme here is interest
                // plus fine plus charges, so jurosq 2, multaq 1 and encargosq 0.50 add 3.50.
                valoresPorChave.put(chave, "valor", documentos.getDecimal(indice, "da02valorq").sum(valoresPorChave.getValorDecimal(chave, "valor")));
                valoresPorChave.put(chave, "jme", documentos.getDecimal(indice, "da02jurosq").sum(documentos.getDecimal(indice, "da02multaq").sum(documentos.getDecimal(indice, "da02encargosq"))).sum(valoresPorChave.getValorDecimal(chave, "jme")));
                valoresPorChave.put(chave, "desconto", documentos.getDecimal(indice, "da02descontoq").sum(valoresPorChave.getValorDecimal(chave, "desconto")));
            }
        }

        // Output columns are the accumulator's columns plus total, which is computed per row
        // rather than accumulated.
        MultiMap linhas = new MultiMap("codigo_nome, tipo, data, valor, jme, desconto, total");
        int indiceLinha = 0;
        // Copying the keys into a TreeSet gives rows in natural string order, independent of the
        // map's own iteration order.
        TreeSet chaves = new TreeSet();
        chaves.addAll(valoresPorChave.keySet());
        for(Object chave : chaves){
            // addRow appends an empty row and indiceLinha holds its index, so the two must advance
            // together or values land on the wrong row.
            linhas.addRow();
            linhas.setValueAt(valoresPorChave.getValorString(chave, "codigo_nome"), indiceLinha, "codigo_nome");
            linhas.setValueAt(valoresPorChave.getValorInteger(chave, "tipo"), indiceLinha, "tipo");
            linhas.setValueAt(valoresPorChave.getValorDate(chave, "data"), indiceLinha, "data");
            linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "valor"), indiceLinha, "valor");
            linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "jme"), indiceLinha, "jme");
            linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "desconto"), indiceLinha, "desconto");
            // Total is valor plus jme plus desconto as stored. Example: valor 100, jme 3.50,
            // desconto 0 gives 103.50.
            linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "valor").sum(valoresPorChave.getValorDecimal(chave, "jme")).sum(valoresPorChave.getValorDecimal(chave, "desconto")), indiceLinha, "total");
            indiceLinha++;
        }

        MultiMapDataSet dataSource = new MultiMapDataSet(linhas);
        // Summary mode, with one row per entity key, uses template R3; detailed mode uses R1.
        JasperReport report = ReportUtils.getReport(resumido ? "SCF2103R3.jasper"
                                                             : "SCF2103R1.jasper");

        // With paginarPorGrupo, each report group whose name equals grupo, ignoring case, is set
        // to start a new page. The change is made on the loaded report object before it is filled.
        if(paginarPorGrupo) {
            if(report.getGroups() != null && report.getGroups().length >= 0){
                String grupo = "grupo";
                for(int indiceGrupo = 0; indiceGrupo < report.getGroups().length; indiceGrupo++){
                    if(report.getGroups()[indiceGrupo].getName().equalsIgnoreCase(grupo)){
                        report.getGroups()[indiceGrupo].setStartNewPage(true);
                    }
                }
            }
        }

        // parametrosRelatorio goes to the template as given. The rows are wrapped together with
        // getControleThread().
        return ReportUtils.fillReport(report, parametrosRelatorio, new MultitecDataSource(dataSource, getControleThread()));
    }
    
    /**
     * Same pipeline as getDadosRelatorio, for client-and-group grouping. The query always asks for
     * type 4 whatever tipoEntidade holds. Each row carries both the client (ab02 columns) and its
     * group (ab19 columns), and each key also keeps a pgtoOrBaixa date.
     */
    private JasperPrint getDadosRelatorioGrupos(boolean somenteAbertos, int tipoFiltro, int tipoEntidade, ParametrosWhere whereEntidades, ParametrosWhere whereRepresentantes, ParametrosWhere whereDocumentos, ParametrosWhere whereBaixas, ParametrosWhere whereVencimentos, ParametrosWhere whereExtra,
                                                boolean vencimentoOriginal, Date dataIni, Date dataFim, Date dataIniVenc, Date dataFimVenc, boolean considerarPgto, Date dataIniPgto, Date dataFimPgto, boolean nomeAbreviado, int situacao, boolean paginarPorGrupo, boolean resumido, boolean usarVencimento, boolean agruparPorData, Map<String, Object> parametrosRelatorio)
    throws Exception, ThreadCanceladaException {
        
        super.setMensagem("Compondo dados do relatório");
        if (isCancelado()){
            throw new ThreadCanceladaException();
        }
        
        SCFBO scfbo = factory.getSCFBO();
        Da02DAO da02DAO = RootDAO.factory.getDa02DAO();
        // Compared with the entity path, two columns are added: the group label and the
        // payment-or-write-off date.
        MultiKeyMap valoresPorChave = new MultiKeyMap("codigo_nome, codigo_nome_sub, tipo, data, pgtoOrBaixa, valor, jme, desconto");
        ListResultSet documentos = da02DAO.findDocumentosByEntidades(somenteAbertos, tipoFiltro, whereEntidades, whereDocumentos, whereBaixas, whereVencimentos, whereExtra, vencimentoOriginal, dataIni, dataFim, dataIniVenc, dataFimVenc, considerarPgto, dataIniPgto, dataFimPgto, situacao, 4);

        for(int indice = 0; indice < documentos.size(); indice++){
            if (isCancelado()){
                throw new ThreadCanceladaException();
            }

            // The client and group columns are read the same way for every row; nomeAbreviado has
            // no effect on this path.
            String codigoEntidade = documentos.getString(indice, "ab02codigo"),
                   nomeEntidade = documentos.getString(indice, "ab02nome"),
                   codigoSub = documentos.getString(indice, "ab19codigo"),
                   descrSub = documentos.getString(indice, "ab19descr");

            Date dataReferencia = usarVencimento ?
                                  (vencimentoOriginal ? documentos.getDate(indice, "da02dtvctor") : documentos.getDate(indice, "da02dtvcton"))
                                  : documentos.getDate(indice, "da02dtemis");

            // Keys combine client and group, so the same client under two groups gives two rows.
            // Name-based keys also include the codes, so entities sharing a name stay apart.
            String chave = null;
            if(resumido) {
                // Example: client ACME code 7 in group G code 2 gives ACME/7/G/2 in summary mode,
                // and 7/2 with agruparPorData.
                chave = agruparPorData ? codigoEntidade + "/" + codigoSub
                                       : nomeEntidade + "/" + codigoEntidade + "/" + descrSub + "/" + codigoSub;
            }
            else {
                chave = agruparPorData ? codigoEntidade + "/" + codigoSub + "/" + dataReferencia.getTime()
                                       : nomeEntidade + "/" + codigoEntidade + "/" + descrSub + "/" + codigoSub + "/" + dataReferencia.getTime();
            }

            valoresPorChave.put(chave, "codigo_nome", codigoEntidade + "  " + nomeEntidade);
            valoresPorChave.put(chave, "codigo_nome_sub", codigoSub + "  " + descrSub);
            valoresPorChave.put(chave, "tipo", tipoEntidade);
            valoresPorChave.put(chave, "data", dataReferencia);
            // considerarPgto picks the payment date, otherwise the write-off date. Like the other
            // descriptive columns it is overwritten by each document, so a key keeps the last
            // document's date.
            valoresPorChave.put(chave, "pgtoOrBaixa", considerarPgto ? documentos.getDate(indice, "da02dtpgto") : documentos.getDate(indice, "da02dtbaixa"));

            // Open and settled amounts are computed exactly as in getDadosRelatorio, so a change
            // to one calculation needs the same change in the other.
            if(documentos.getInteger(indice, "da02quita") == 0){ //Á Vencer ou em Aberto
                valoresPorChave.put(chave, "valor", valoresPorChave.getValorDecimal(chave, "valor").sum(documentos.getDecimal(indice, "da02valor")));
                valoresPorChave.put(chave, "jme", scfbo.calcularValorByJMED(new Decimal(0),
                                                                            new Date(),
                                                                            documentos.getDate(indice, "da02dtvcton"),
                                                                            documentos.getDate(indice, "da02dtlimdesc"),
                                                                            documentos.getDecimal(indice, "da02encargos"),
                                                                            documentos.getDecimal(indice, "da02juros"),
                                                                            documentos.getDecimal(indice, "da02multa"),
                                                                            new Decimal(0)).sum(valoresPorChave.getValorDecimal(chave, "jme")));
                if(documentos.getDate(indice, "da02dtlimdesc") != null && MetodosDiversos.dateDif(documentos.getDate(indice, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) > 0){
                    valoresPorChave.put(chave, "desconto", valoresPorChave.getValorDecimal(chave, "desconto"));
                } else {
                    valoresPorChave.put(chave, "desconto", documentos.getDecimal(indice, "da02desconto").sum(valoresPorChave.getValorDecimal(chave, "desconto")));
                }
            } else { //Quitados
                valoresPorChave.put(chave, "valor", documentos.getDecimal(indice, "da02valorq").sum(valoresPorChave.getValorDecimal(chave, "valor")));
                valoresPorChave.put(chave, "jme", documentos.getDecimal(indice, "da02jurosq").sum(documentos.getDecimal(indice, "da02multaq").sum(documentos.getDecimal(indice, "da02encargosq"))).sum(valoresPorChave.getValorDecimal(chave, "jme")));
                valoresPorChave.put(chave, "desconto", documentos.getDecimal(indice, "da02descontoq").sum(valoresPorChave.getValorDecimal(chave, "desconto")));
            }
        }

        // The row columns mirror the accumulator plus total, which again is valor plus jme plus
        // desconto.
        MultiMap linhas = new MultiMap("codigo_nome, codigo_nome_sub, tipo, data, pgtoOrBaixa, valor, jme, desconto, total");
        int indiceLinha = 0;
        TreeSet chaves = new TreeSet();
        chaves.addAll(valoresPorChave.keySet());
        for(Object chave : chaves){
            linhas.addRow();
            linhas.setValueAt(valoresPorChave.getValorString(chave, "codigo_nome"), indiceLinha, "codigo_nome");
            linhas.setValueAt(valoresPorChave.getValorString(chave, "codigo_nome_sub"), indiceLinha, "codigo_nome_sub");
            linhas.setValueAt(valoresPorChave.getValorInteger(chave, "tipo"), indiceLinha, "tipo");
            linhas.setValueAt(valoresPorChave.getValorDate(chave, "data"), indiceLinha, "data");
            linhas.setValueAt(valoresPorChave.getValorDate(chave, "pgtoOrBaixa"), indiceLinha, "pgtoOrBaixa");
            linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "valor"), indiceLinha, "valor");
            linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "jme"), indiceLinha, "jme");
            linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "desconto"), indiceLinha, "desconto");
            linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "valor").sum(valoresPorChave.getValorDecimal(chave, "jme")).sum(valoresPorChave.getValorDecimal(chave, "desconto")), indiceLinha, "total");
            indiceLinha++;
        }

        MultiMapDataSet dataSource = new MultiMapDataSet(linhas);
        // Summary mode uses template R4 and detailed mode uses R2.
        JasperReport report = ReportUtils.getReport(resumido ? "SCF2103R4.jasper"
                                                             : "SCF2103R2.jasper");

        if(paginarPorGrupo) {
            if(report.getGroups() != null && report.getGroups().length >= 0){
                String grupo = "grupo";
                for(int indiceGrupo = 0; indiceGrupo < report.getGroups().length; indiceGrupo++){
                    if(report.getGroups()[indiceGrupo].getName().equalsIgnoreCase(grupo)){
                        report.getGroups()[indiceGrupo].setStartNewPage(true);
                    }
                }
            }
        }

        return ReportUtils.fillReport(report, parametrosRelatorio, new MultitecDataSource(dataSource, getControleThread()));
    }
}
