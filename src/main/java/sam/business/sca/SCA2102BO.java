/*
 * Writes a fixed-width text export of time punches. gerarAFDT validates the target directory and
 * file name, then loads the punches for the chosen workers, cost centers, situations, types and
 * period. It refuses the export if any row is flagged inconsistent; otherwise it opens the file
 * and hands it to layoutAFDT. layoutAFDT writes a type-1 header, one type-2 record per punch and a
 * closing type-9 record, numbering all records in one running sequence. The marking sequence is
 * tracked across consecutive rows, so rows must arrive grouped by worker and date.
 */
package sam.business.sca;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;

public class SCA2102BO extends ProcessoMultitec {

    private Fc101DAO fc101dao = RootDAO.factory.getFc101DAO();

    public void gerarAFDT(
            ParametrosWhere parametrosWhereTrabalhador,
            ParametrosWhere parametrosWhereCc,
            List<Integer> sitsSelecionadas,
            List<Integer> tiposSelecionados,
            Date dataIni,
            Date dataFinal,
            String nomeAFDT,
            String caminhoAFDT) throws ThreadCanceladaException, Exception, ValidacaoException {

        try {
            // Validation runs before the query, so a missing name or path fails without reaching
            // the database.
            this.verificarCamposObrigatorios(caminhoAFDT, nomeAFDT);

            if (nomeAFDT != null) {

                ListResultSet ret =
                        fc101dao.findDadosFc101sByTrabAndCCAndSitAndTipoAndPeriodo(
                        parametrosWhereTrabalhador,
                        parametrosWhereCc,
                        sitsSelecionadas,
                        tiposSelecionados,
                        dataIni,
                        dataFinal);

                // A null or empty result raises a validation error, and no file is created.
                if (ret != null && ret.size() != 0) {

                    // The whole result is scanned for fc10cons equal to 1 before the file is
                    // opened. An inconsistent row anywhere in the period stops the export with
                    // nothing written.
                    for (int i = 0; i < ret.size(); i++) {
                        if (ret.getInteger(i, "fc10cons") == 1) {
                            throw new ValidacaoException("Existem pontos inconsistentes no período selecionado.");
                        }
                    }

                    // The name is upper-cased and given a .txt suffix. Path /tmp and name ponto
                    // give /tmp/PONTO.txt where the separator is a slash.
                    String arquivoAFDT = caminhoAFDT + File.separator + nomeAFDT.toUpperCase() + ".txt";

                    TextFile arq = new TextFile(arquivoAFDT, TextFile.TipoArquivo.ESCRITA);
                    // The finally block closes the file even when layoutAFDT throws, including
                    // when the user cancels partway through.
                    try {
                        layoutAFDT(arq, dataIni, dataFinal, ret);
                        arq.flush();
                    } finally {
                        arq.close();
                    }

                } else {
                    throw new ValidacaoException("Nenhuma marcação de ponto foi encontrada no período selecionado.");
                }
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * A null path, a null name, or a path that is not a directory each raises a ValidacaoException
     * with its own message.
     */
    private void verificarCamposObrigatorios(String caminhoAFDT, String nomeAFDT) throws ValidacaoException {

        if (caminhoAFDT == null) {
            throw new ValidacaoException("Necessário informar o local para gerar o arquivo.");
        }

        if (nomeAFDT == null) {
            throw new ValidacaoException("Necessário informar um nome de arquivo.");
        }

        File dir = new File(caminhoAFDT);

        if (!dir.isDirectory()) {
            throw new ValidacaoException("O local informado não é um diretório válido.");
        }

        if (!dir.exists()) {
            throw new ValidacaoException("Local inexistente.");
        }
    }

    private void layoutAFDT(TextFile arq, Date dataIni, Date dataFinal, ListResultSet fc101s) throws Exception, ThreadCanceladaException {

        super.setMensagem("Gerando arquivo TXT.");

        SimpleDateFormat dataFormat = new SimpleDateFormat("ddMMyyyy");
        SimpleDateFormat horaFormat = new SimpleDateFormat("HHmm");

        Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();

        // seq numbers every record across the header, details and footer. j is the marking
        // sequence within one worker-day.
        int seq = 1;
        int j = 1;
        Long ab83Id = null;
        Date data = null;

        //----------------------------------------------------------------------
        //CABEÇALHO
        //----------------------------------------------------------------------
        arq.print(seq, 9, '0', true); //Número sequencial
        arq.print("1", 1); //Tipo Registro
        // The inscription type is written as 1 when aa65ti is 0, and as 2 for any other value.
        arq.print(empresa.getAa65ti() == 0 ? "1" : "2", 1); //Tipo de Inscrição
        // Only the digits of the registration numbers are written, so punctuation in the stored
        // values is dropped.
        arq.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14); //Nº Inscrição
        arq.print(StringUtils.filtrarNumeros(empresa.getAa65cei()), 12); //CEI
        arq.print(empresa.getAa65rs(), 150); //Razão Social
        arq.print(dataFormat.format(dataIni), 8); //Período Inicial
        arq.print(dataFormat.format(dataFinal), 8); //Período Final
        arq.print(dataFormat.format(new Date()), 8); //Data Geração
        arq.print(horaFormat.format(new Date().getTime()), 4); //Hora Geração
        arq.newLine();

        //----------------------------------------------------------------------
        //DETALHAMENTO
        //----------------------------------------------------------------------
        for (int i = 0; i < fc101s.size(); i++) {
            //Verificar se o usuário cancelou a thread.
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // Detail records are numbered from 2, directly after the header.
            seq++;
            arq.print(seq, 9, '0', true); //Número sequencial
            arq.print("2", 1); //Tipo Registro
            arq.print(dataFormat.format(fc101s.getDate(i, "fc10data")), 8); //Data de referência
            arq.print(horaFormat.format(fc101s.getTime(i, "fc101base")), 4); //Hora
            String nit = StringUtils.filtrarNumeros(fc101s.getString(i, "ab83nit"));
            // Digits beyond the twelfth are cut off before printing, so the value never exceeds
            // its 12-character field, which uses '0' as fill.
            arq.print(nit.length() > 12 ? nit.substring(0, 12) : nit, 12, '0', true); //PIS
            String numRep = StringUtils.filtrarNumeros(fc101s.getString(i, "fc101numrep"));
            arq.print(numRep.length() > 17 ? numRep.substring(0, 17) : numRep, 17, '0', true); //Número REP

            int desconsiderar = fc101s.getInteger(i, "fc101clas");

            // j goes back to 1 when the worker id or date differs from the previous row. The null
            // checks skip this test on the first row.
            if (ab83Id != null && data != null && (!ab83Id.equals(fc101s.getLong(i, "ab83id")) || !data.equals(fc101s.getDate(i, "fc10data")))) {
                j = 1;
            }

            // Class 0 is written as E, class 1 as S, and any other class as D.
            arq.print(desconsiderar == 0 ? "E" : desconsiderar == 1 ? "S" : "D", 1); // Tipo Marcação
            // Class-3 punches get 00 instead of a sequence number. j rises only after a class-1
            // row, so a day with classes 0, 1, 0, 1 prints 1, 1, 2, 2.
            arq.print(desconsiderar == 3 ? "00" : j, 2); //Sequência de Marcação
            arq.print(
                    fc101s.getInteger(i, "fc101pa") == 1 ? "P" : fc101s.getTime(i, "fc101rep") != null ? "O" : "I", 1); //Tipo Marcação

            // The justification is cut to 100 characters, and a missing one is written as an empty
            // field.
            arq.print(
                    fc101s.getString(i, "fc101just") == null
                    ? ""
                    : fc101s.getString(i, "fc101just").length() > 100
                    ? fc101s.getString(i, "fc101just").substring(0, 100)
                    : fc101s.getString(i, "fc101just"), 100); //Justificativa Marcação

            arq.newLine();


            // These values are kept for the worker/date change test on the next row.
            ab83Id = fc101s.getLong(i, "ab83id");
            data = fc101s.getDate(i, "fc10data");

            if (desconsiderar == 1) {
                j++;
            }
        }

        //----------------------------------------------------------------------
        //RODAPÉ
        //----------------------------------------------------------------------
        seq++;
        // The footer's sequence number is the detail count plus two. Three punches give header 1,
        // details 2 to 4 and footer 5.
        arq.print(seq, 9, '0', true); //Número sequencial
        arq.print("9", 1); //Tipo Registro

    }

}
