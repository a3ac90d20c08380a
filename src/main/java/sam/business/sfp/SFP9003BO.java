/*
 * Writes a CAGED text file of fixed-width records for the companies returned by the given filter.
 * One "A" header goes first. Each company then gets one "B" record and "C" records for workers
 * admitted, transferred or dismissed in the competence month. A single sequence number runs
 * through every record in output order. Once the file is closed it is read back and rewritten with
 * CR LF line ends, and the "{qtde}" placeholder in the header becomes the final count of C
 * records. When tipoProcesso is 1, each worker row returned for a company is also updated after
 * its C records are written.
 */
package sam.business.sfp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cas.Aa65DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import cadastro.Ab83;

/**
 * Responsável pelas operações da tela de processamento do CAGED.
 *
 */
public class SFP9003BO extends ProcessoMultitec {

    private Aa65DAO aa65dao = RootDAO.factory.getAa65DAO();
    private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();
    
    public SFP9003BO() { }
    
    /**
     * Validates the name and directory, then streams every record through one TextFile and does
     * the placeholder pass after it is closed. qtdeRegTipoC is only known once all companies are
     * processed, which is why the header holds a placeholder. Cancellation is checked before each
     * company and each worker, and the ThreadCanceladaException propagates unchanged.
     */
    public void gerarCAGED(String caminho, String nomeArquivo, Date mesAno,
			                int tipoProcesso, ParametrosWhere where, boolean exibirInativos,
			                int tipoInscricao, int tipoIdentificacao, String identificacao,
			                String razaoSocial, String nomeContato, String cep, String uf,
			                String dddTelefone, String telefone, String codMunicipio,
			                boolean indTipoEntidade, int tipoOrigem, int indRegime)
    			throws ThreadCanceladaException, Exception, ValidacaoException {
        try {
            int qtdeRegTipoC = 0;
            if (nomeArquivo == null) {
                throw new ValidacaoException("Necessário informar o nome do arquivo.");
            }
            if (caminho == null) {
                throw new ValidacaoException("Necessário informar o diretório.");
            }
            File diretorio = new File(caminho);
            if (!diretorio.isDirectory()) {
                throw new ValidacaoException("Diretório informado não é um diretório válido.");
            } else if (!diretorio.exists()) {
                throw new ValidacaoException("Diretório inexistente.");
            }            
            // The file name is upper-cased and given a ".txt" suffix, so "caged" in a given
            // directory becomes "CAGED.txt" there.
            String nomeArquivoCompleto = caminho + File.separator + nomeArquivo.toUpperCase() + ".txt";
            TextFile txt = new TextFile(nomeArquivoCompleto, true, null, TextFile.TipoArquivo.ESCRITA);
            try {
                // seq is shared by A, B and C records and never resets. The header takes 1 and the
                // first B takes 2. If that company has two C records they take 3 and 4, and the
                // next B takes 5.
                int seq = 1;
                super.setMensagem("Gerando arquivo CAGED");
                //Obtem a lista de empresas
                ListResultSet lrsEmp = aa65dao.findEmpresasByRAISAndCAGED(where);
                // With no companies, nothing is written, not even the header, and the rewrite pass
                // below reproduces an empty file.
                if (lrsEmp != null && lrsEmp.size() > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("MMyyyy");
                    Calendar dataComp = new GregorianCalendar();
                    dataComp.setTime(mesAno);
                    // dataComp is pinned to day 1 of the competence month; later comparisons use
                    // only its month and year, and the worker count below derives from this day.
                    dataComp.set(Calendar.DAY_OF_MONTH, 1);
                    int totalEmpresas = lrsEmp.size();
                    //Empresa Mãe
                    txt.print("A", 1); //Tipo registro
                    txt.print("L2009", 5); //Versão layout
                    txt.print(StringUtils.space(3)); //Branco
                    txt.print(format.format(mesAno), 6); //Ano/Mês competência
                    txt.print(tipoInscricao, 1); //Tipo inscrição
                    txt.print(seq, 5, '0', true); //Seq. empresa
                    txt.print(tipoIdentificacao, 1); //Tipo identificacao
                    txt.print(StringUtils.filtrarNumeros(identificacao), 14); //CNPJ/CEI
                    txt.print(razaoSocial, 35); //Razão social
                    txt.print(nomeContato, 40); //Nome do contato
                    txt.print(cep, 8); //CEP
                    txt.print(uf, 2); //UF
                    txt.print(dddTelefone, 4); //DDD
                    txt.print(telefone, 8); //Telefone
                    txt.print(codMunicipio, 5); //Código do município
                    // Total companies is the size of the filtered list, zero-padded to 5, so 12
                    // companies print as "00012".
                    txt.print(totalEmpresas, 5, '0', true); //Total de empresas
                    // Placeholder replaced after generation by the C-record count formatted with
                    // "%05d"; it is six characters, while the formatted count is five for counts
                    // below 100000.
                    txt.print("{qtde}"); //Quantidade de registros tipo C
                    txt.print(StringUtils.space(92)); //Branco
                    txt.newLine();
                    seq++;
                    for (int i = 0; i < lrsEmp.size(); i++) {
                        if (isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        int tipoInsc = 0;
                        String numeroInsc = "0";
                        // An inscription type of 0 keeps tipoInsc 0 and number "0". Type 1 takes
                        // aa65ni and any other non-zero type takes aa65cei.
                        if(lrsEmp.getInteger(i, "aa65sfpti1") != 0) {
                            tipoInsc = lrsEmp.getInteger(i, "aa65sfpti1"); //Tipo inscrição
                            numeroInsc = (tipoInsc == 1) ? lrsEmp.getString(i, "aa65ni") : lrsEmp.getString(i, "aa65cei");
                        }
                        // The address is built only as far as consecutive parts are present:
                        // street "Rua X", number "10" and complement "Sala 2" give "Rua X - 10 -
                        // Sala 2". A null number drops the complement too, and a null street
                        // leaves it empty.
                        String end = "";
                        if(lrsEmp.getString(i, "aa65endereco") != null) {
                            end += lrsEmp.getString(i, "aa65endereco");
                            if(lrsEmp.getString(i, "aa65numero") != null) {
                                end += " - " + lrsEmp.getString(i, "aa65numero");
                                if(lrsEmp.getString(i, "aa65complem") != null) {
                                    end += " - " + lrsEmp.getString(i, "aa65complem");
                                }
                            }
                        }
                        // Subtracting one day from the first of the competence month gives the
                        // last day of the previous month; a March competence yields the last day
                        // of February, and that date is passed to the worker count query.
                        Calendar dataAux = new GregorianCalendar();
                        dataAux.setTime(dataComp.getTime());
                        dataAux.add(Calendar.DAY_OF_MONTH, -1);
                        int qtdeTrabalhadores = ab83dao.findQtdeAb83sByCAGED(lrsEmp.getLong(i, "aa65id"), exibirInativos, dataAux.getTime());
                        //Subdivisão
                        txt.print("B", 1); //Tipo de registro
                        txt.print(tipoInsc, 1); //Tipo inscricao
                        txt.print(StringUtils.filtrarNumeros(numeroInsc), 14, '0', true); //Número de inscrição
                        txt.print(seq, 5, '0', true); //Seq. subdivisão
                        txt.print(indTipoEntidade ? 1 : 2, 1); //Ind. tipo entidade
                        txt.print(tipoOrigem, 1); //Tipo origem
                        txt.print(lrsEmp.getString(i, "aa62cep"), 8); //CEP
                        txt.print(StringUtils.space(5)); //Branco
                        txt.print(lrsEmp.getString(i, "aa65rs"), 40); //Nome subdivisão
                        txt.print(end, 40); //Endereço (rua + num + compl)
                        txt.print(lrsEmp.getString(i, "aa65bairro"), 20); //Bairro
                        txt.print(lrsEmp.getString(i, "aa60uf"), 2); //UF
                        txt.print(qtdeTrabalhadores, 5, '0', true); //Quantidade de trabalhadores
                        txt.print(indRegime, 1); //Indicador de regime
                        txt.print(lrsEmp.getString(i, "aa65cnae"), 7); //CNAE
                        txt.print(lrsEmp.getString(i, "aa65dddfone"), 4); //DDD
                        txt.print(lrsEmp.getString(i, "aa65fone"), 8); //Telefone
                        txt.print(lrsEmp.getString(i, "aa65email"), 50); //E-mail
                        txt.print(StringUtils.space(27)); //Branco
                        txt.newLine();
                        seq++;
                        //Busca os trabalhadores para o tipo de processo marcado(admitidos, desligados e transferências)
                        ListResultSet lrsAb83 = ab83dao.findDadosAb83sByCAGED(lrsEmp.getLong(i, "aa65id"), exibirInativos, (dataComp.get(Calendar.MONTH) + 1), dataComp.get(Calendar.YEAR), (tipoProcesso == 0));
                        if(lrsAb83 != null && lrsAb83.size() > 0) {
                        	//Imprime os registros tipo C
                        	for(int j = 0; j < lrsAb83.size(); j++) {
                                if (isCancelado()) {
                                    throw new ThreadCanceladaException();
                                }
                                // One worker row can emit up to three C records, from the
                                // admission, transfer and dismissal checks below. Each one takes
                                // its own seq value and adds to qtdeRegTipoC.
                                String codAdm = lrsAb83.getString(j, "admiscaged");
                                Calendar dataAdm = new GregorianCalendar();
                                dataAdm.setTime(lrsAb83.getDate(j, "ab83dtadmis"));
                                //Se o mês de admissão for igual ao mês de competência também deve ser lançado um tipo C com o código de admissão
                                if(dataAdm.get(Calendar.MONTH) == dataComp.get(Calendar.MONTH) && dataAdm.get(Calendar.YEAR) == dataComp.get(Calendar.YEAR)) {
                                    gerarTipoC(txt, lrsAb83, tipoInsc, numeroInsc, codAdm, dataAdm.getTime(), j, seq, dataComp);
                                    seq++;
                                    qtdeRegTipoC++;
                                }
                                //Se a data da transferência for diferente da data de admissão e o código de admissão for de transferência
                                //imprime uma linha com o tipo de transferência reconhecida no CAGED
                                if(lrsAb83.getDate(j, "ab83dttransf") != null && codAdm != null && codAdm.equals("70")) {
                                    Calendar aux = new GregorianCalendar();
                                    aux.setTime(lrsAb83.getDate(j, "ab83dttransf"));
                                    if(aux.get(Calendar.MONTH) != dataAdm.get(Calendar.MONTH) || 
                                       aux.get(Calendar.YEAR) != dataAdm.get(Calendar.YEAR)) {
                                        if(aux.get(Calendar.MONTH) == dataComp.get(Calendar.MONTH) && aux.get(Calendar.YEAR) == dataComp.get(Calendar.YEAR)) {
                                            gerarTipoC(txt, lrsAb83, tipoInsc, numeroInsc, codAdm, aux.getTime(), j, seq, dataComp);
                                            seq++;
                                            qtdeRegTipoC++;
                                        }
                                    }
                                }
                                //Se existir código de rescisão e a rescisão for no mês de competência
                                //imprime uma linha com o tipo de desligamento
                                if(lrsAb83.getString(j, "ab94codigo") != null && lrsAb83.getDate(j, "ab83dtres") != null) {
                                    Calendar aux = new GregorianCalendar();
                                    aux.setTime(lrsAb83.getDate(j, "ab83dtres"));
                                    if(aux.get(Calendar.MONTH) == dataComp.get(Calendar.MONTH) && aux.get(Calendar.YEAR) == dataComp.get(Calendar.YEAR)) {
                                        gerarTipoC(txt, lrsAb83, tipoInsc, numeroInsc, lrsAb83.getString(j, "ab94caged"), dataAdm.getTime(), j, seq, dataComp);
                                        seq++;
                                        qtdeRegTipoC++;
                                    }
                                }
                            }
                        	
                        	
                        	
                            //Se for gerar o CAGED definitivo, atualiza os cadastros dos trabalhadores processados
                            if(tipoProcesso == 1) {
                            	for(int j = 0; j < lrsAb83.size(); j++) {
                            		Ab83 ab83 = ab83dao.findByUniqueKey(lrsAb83.getString(j, "ab83codigo"));
                            		ab83.setAb83segdesemp(2);
                            		ab83dao.saveOrUpdate(ab83);
                            	}
                            }
                        }
                    }
                }
            } finally {
                // Closing in finally flushes the records before the file is reopened for reading
                // below, and releases the file even when generation fails.
                txt.close();
            }
            //Grava o total de linhas tipo C
            BufferedReader file = new BufferedReader(new FileReader(nomeArquivoCompleto));
            StringBuilder text = new StringBuilder();
            try {
                String aux = file.readLine();
                while (aux != null) {
                    if(aux.contains("{qtde}")) {
                        // Only lines containing the placeholder are changed: 7 C records turn
                        // "{qtde}" into "00007".
                        aux = aux.replace("{qtde}", String.format("%05d", qtdeRegTipoC));
                    }
                    text.append(aux);
                    // Each line is re-terminated with characters 13 and 10, so the rewritten file
                    // ends every line with CR LF whatever readLine stripped.
                    text.append(Character.toChars(13));
                    text.append(Character.toChars(10));
                    aux = file.readLine();
                }
            } catch (Exception e) {
            } finally {
                file.close();
            }
            // FileWriter without append truncates the file, so the buffered text fully replaces
            // the first pass.
            PrintWriter txtAux = new PrintWriter(new FileWriter(nomeArquivoCompleto));
            try {
                txtAux.print(text.toString());
                txtAux.flush();
            } finally {
                txtAux.close();
            }
        } catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Writes one C record for row j of lrsAb83, with codAdm as movement code and dataAdm as
     * movement date. seq is the caller's current value; the caller increments it and the C count
     * afterwards.
     */
    private void gerarTipoC(TextFile txt, ListResultSet lrsAb83, int tipoInsc, String numeroInsc, String codAdm, Date dataAdm, int j, int seq, Calendar dataComp) {
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");
        Decimal salAux = null;
        // Salary type 1 uses ab83salvlr as is. Any other type multiplies it by ab83hs and 5.0 and
        // rounds to 2 decimals, so 10.00 with 44 hours gives 2200.00.
        if(lrsAb83.getInteger(j, "ab83saltipo") == 1) {
            salAux = lrsAb83.getDecimal(j, "ab83salvlr");
        } else {
            salAux = lrsAb83.getDecimal(j, "ab83salvlr").multiply(lrsAb83.getInteger(j, "ab83hs").intValue()).multiply(5.0).round(2);
        }                                    
        int diaDeslig = 0;
        if(lrsAb83.getString(j, "ab94codigo") != null && lrsAb83.getDate(j, "ab83dtres") != null) {
            Calendar rescisaoAux = new GregorianCalendar();
            rescisaoAux.setTime(lrsAb83.getDate(j, "ab83dtres"));
            // The dismissal day is filled only when a rescission exists and its month matches the
            // competence month; otherwise diaDeslig stays 0 and the field prints empty.
            if(rescisaoAux.get(Calendar.MONTH) == dataComp.get(Calendar.MONTH)) {
                diaDeslig = rescisaoAux.get(Calendar.DAY_OF_MONTH);
            }
        }
        // Each flag set to 1 adds one code. Mental and intellectual both add 4, and an empty list
        // gets a single 0 so get(0) below is always valid.
        List<Integer> deficiencias = new ArrayList<Integer>();
        if(lrsAb83.getInteger(j, "ab83deffisico") == 1) {
            deficiencias.add(1);
        }
        if(lrsAb83.getInteger(j, "ab83defvisual") == 1) {
            deficiencias.add(3);
        }
        if(lrsAb83.getInteger(j, "ab83defauditivo") == 1) {
            deficiencias.add(2);
        }
        if(lrsAb83.getInteger(j, "ab83defmental") == 1) {
            deficiencias.add(4);
        }
        if(lrsAb83.getInteger(j, "ab83defintelecto") == 1) {
            deficiencias.add(4);
        }
        if(lrsAb83.getInteger(j, "ab83defreabil") == 1) {
            deficiencias.add(6);
        }
        if(deficiencias.size() == 0) {
            deficiencias.add(0);
        }
        // Formats with at least two fraction digits and no grouping separators; the result is then
        // run through filtrarNumeros and zero-padded to 8 positions for the salary field.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(2);
        nf.setGroupingUsed(false);
        String motExame = lrsAb83.getString(j, "ab83motexame");
        // Exam date, laboratory and CRM stay null when their source column is null, and are then
        // printed as such in their fixed-width fields.
        String dtExame = (lrsAb83.getDate(j, "ab83motdtexame") != null) ? format.format(lrsAb83.getDate(j, "ab83motdtexame")) : null;
        String laboratorio = (lrsAb83.getString(j, "ab83motlab") != null) ? StringUtils.filtrarNumeros(lrsAb83.getString(j, "ab83motlab")) : null;
        String ufExame = lrsAb83.getString(j, "ab83motuf");
        String crm = (lrsAb83.getString(j, "ab83motcrm") != null) ? StringUtils.filtrarNumeros(lrsAb83.getString(j, "ab83motcrm")) : null;
        txt.print("C", 1); //Tipo registro
        txt.print(tipoInsc, 1); //Tipo identificação
        txt.print(StringUtils.filtrarNumeros(numeroInsc), 14, '0', true); //Identificação
        txt.print(seq, 5, '0', true); //Seq. subdivisão
        txt.print(StringUtils.filtrarNumeros(lrsAb83.getString(j, "ab83nit")), 11, '0', true); //PIS
        // Sex 0 prints 1 and any other value prints 2.
        txt.print(lrsAb83.getInteger(j, "ab83sexo") == 0 ? 1 : 2, 1); //Sexo
        txt.print(format.format(lrsAb83.getDate(j, "ab83nasc")), 8); //Data de nascimento
        txt.print(lrsAb83.getString(j, "gi"), 2); //Grau de instrução
        txt.print(StringUtils.space(4)); //Branco
        txt.print(StringUtils.filtrarNumeros(nf.format(salAux.round(2))), 8, '0', true); //Remuneração base
        txt.print(lrsAb83.getInteger(j, "ab83hs"), 2); //Horas trabalhadas
        txt.print(format.format(dataAdm), 8); //Data movimento
        txt.print(codAdm, 2); //Código movimento
        txt.print(diaDeslig == 0 ? "" : diaDeslig, 2); //Dia de desligamento
        txt.print(lrsAb83.getString(j, "ab83nome"), 40); //Nome do trabalhador
        txt.print(lrsAb83.getString(j, "ab83ctpsnum"), 8); //CTPS Numero
        txt.print(lrsAb83.getString(j, "ab83ctpsserie"), 4); //CTPS Série
        txt.print(StringUtils.space(7)); //Branco
        txt.print(lrsAb83.getString(j, "racacor"), 1); //Código raça/cor
        // Prints 2 when the list holds only the 0 sentinel, otherwise 1.
        txt.print(deficiencias.get(0) == 0 ? 2 : 1, 1); //Indicador portador de deficiência
        txt.print(lrsAb83.getString(j, "cbo"), 6); //CBO
        txt.print(lrsAb83.getInteger(j, "ab83aprendiz") == 1 ? 1 : 2, 1); //Indicador de aprendiz
        txt.print(lrsAb83.getString(j, "ab83ctpsee"), 2); //UF da CTPS
        // Two or more flags print "5", otherwise the single code. Mental plus intellectual gives
        // two entries of 4 and so prints "5".
        txt.print(deficiencias.size() > 1 ? "5" : deficiencias.get(0),1); //Tipo deficiência
        txt.print(StringUtils.filtrarNumeros(lrsAb83.getString(j, "ab83cpf")), 11); //CPF do trabalhador
        txt.print(lrsAb83.getString(j, "aa62cep"), 8); //CEP local de trabalho
        txt.print(motExame, 17); //Motivo de exame
        txt.print(dtExame, 8); //Data de exame médico
        txt.print(laboratorio, 14, '0', true); //CNPJ do laboratório que realizou o exame
        txt.print(ufExame, 2); //UF do laboratório
        txt.print(crm, 10); //CRM do médico que realizou o exame
        txt.print("2", 1); //Premiação
        txt.print("2", 1); //ultimo de horas de jornada
        txt.print("2", 1); //Ultimo de Locação ou Cessão
        txt.print(StringUtils.space(27)); //Branco
        txt.newLine();
    }
    
}
