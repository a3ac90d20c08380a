/*
 * Writes a '|'-separated text file, named by the caller and placed in a given folder, with records
 * grouped into blocks 0, I, K and 9. The data comes from the active company in the system
 * variables and from rows fetched through the DAOs held as fields. gerarManad does everything in
 * one pass: it validates the destination, opens a TextFile for writing, then writes each block in
 * order while counting the lines it writes for each record type. Every record is built from
 * successive print calls, then passed through retirarSeparadorInicioFimLinha, which drops the
 * line's first and last character, before the line ends. The counters feed the closing records
 * I990 and K990 and the 9900 and 9999 totals, so adding a record type means updating those counts
 * and the fixed 0990, 9900 and 9990 figures.
 */
package sam.business.sfp;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab931DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb04DAO;
import sam.dao.sfp.Fb05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab93;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb05;

/**
 * Runs as a ProcessoMultitec, using the inherited setMensagem for progress text, isCancelado for
 * cancellation and getVariaveisDoSistema for the active company.
 */
public class SFP9005BO extends ProcessoMultitec {

    /**
     * Each DAO is taken from RootDAO.factory once, when the object is built, and reused by every
     * call of gerarManad on this instance.
     */
    private Ab21DAO ab21dao = RootDAO.factory.getAb21DAO();
    private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();
    private Fb01DAO payrollPeriodDAO = RootDAO.factory.getFb01DAO();
    private Fb05DAO fb05dao = RootDAO.factory.getFb05DAO();
    private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
    private Fb04DAO fb04dao = RootDAO.factory.getFb04DAO();
    private Ab931DAO ab931dao = RootDAO.factory.getAb931DAO();
    private Ab93DAO ab93dao = RootDAO.factory.getAb93DAO();

    /**
     * Builds the whole file from the period dataInicial..dataFinal. finalidade and codigoSituacao
     * go into record 0000 as given. exportarIPlanoContas switches records I050, I100 and K200 on.
     * caeValor1 and caeValor2 select the values summed into K250, and cae1..cae9 select the event
     * groups used to classify K300 lines. tipoEscriturador picks the type passed to the
     * cost-centre and value queries.
     */
    public void gerarManad(
            String pastaDestino,
            String nomeArquivo,
            Date dataInicial,
            Date dataFinal,
            String finalidade,
            String codigoSituacao,
            boolean exportarIPlanoContas,
            String caeValor1,
            String caeValor2,
            String cae1,
            String cae2,
            String cae3,
            String cae4,
            String cae5,
            String cae6,
            String cae7,
            String cae8,
            String cae9,
            Decimal tipoEscriturador)
            throws ThreadCanceladaException, Exception, ValidacaoException {

        // The outer catch rethrows whatever it gets unchanged, so ValidacaoException,
        // ThreadCanceladaException and DAO errors all reach the caller as thrown.
        try {

            // Validações iniciais
            if (nomeArquivo == null) {
                // A null file name or folder stops the run before any file is opened.
                throw new ValidacaoException("Necessário informar o nome do arquivo.");
            }

            if (pastaDestino == null) {
                throw new ValidacaoException("Necessário informar o diretório.");
            }

            File diretorio = new File(pastaDestino);
            // Rejects a path that is not a directory, so the output file is always created inside
            // an existing folder.
            if (!diretorio.isDirectory()) {
                throw new ValidacaoException("Diretório informado não é um diretório válido.");
            }

            if (!diretorio.exists()) {
                throw new ValidacaoException("Diretório inexistente.");
            }

            // Criação do arquivo
            String nomeCompletoArquivo = pastaDestino + File.separator + nomeArquivo.toUpperCase() + ".txt";
            // The full name is the folder, the platform separator, the upper-cased name and
            // ".txt"; for example folder "saida" and name "manad" give "saida" + separator +
            // "MANAD.txt". The TextFile is opened with '|' as separator before the inner try, so
            // it is closed by the finally block only once it has been created.
            TextFile arquivo = new TextFile(nomeCompletoArquivo, false, "|", TextFile.TipoArquivo.ESCRITA);

            try {

                // Progress text shown by the running process; later calls replace it as each block
                // starts.
                super.setMensagem("Gerando arquivo Manad");

                // Contadores
                int qtdLinhasB = 0;
                int qtdLinhasC = 0;
                int qtdLinhasI_I050 = 0;
                int qtdLinhasI_I100 = 0;
                int qtdLinhasK = 0;
                int qtdLinhasK_K050 = 0;
                int qtdLinhasK_K100 = 0;
                int qtdLinhasK_K150 = 0;
                int qtdLinhasK_K200 = 0;
                int qtdLinhasK_K250 = 0;
                int qtdLinhasK_K300 = 0;
                int qtdLinhasZ = 0;

                // Formatadores de data
                SimpleDateFormat dfMANAD = new SimpleDateFormat("ddMMyyyy");
                // ddMMyyyy is used for every full date in the file; MMyyyy is used only for the
                // month-and-year period of K250 and K300.
                SimpleDateFormat dfMANADComp = new SimpleDateFormat("MMyyyy");

                // Tipo do MANAD conforme o escriturador
                Integer tipoManad = null;
                // Maps tipoEscriturador 0 to 2 and 1 to 4; null or any other value gives 7. The
                // result filters the cost-centre query and the K250 and K300 value queries.
                if (tipoEscriturador != null && tipoEscriturador.intValue() == 0) {
                    tipoManad = 2;
                } else if (tipoEscriturador != null && tipoEscriturador.intValue() == 1) {
                    tipoManad = 4;
                } else {
                    tipoManad = 7;
                }

                super.setMensagem("Compondo tipo 0");

                // The active company supplies every identification and contact field of block 0.
                // Its getAa65sfpti1 value is read without a null check, so it must be filled.
                Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();

                // Identificação da empresa
                String aa65codigo = empresa.getAa65sfpti1().intValue() == 2 ? empresa.getAa65cei() : empresa.getAa65ni();

                // aa65codigo above is the CEI when aa65sfpti1 is 2 and the NI otherwise; with
                // digits only, it identifies the company in every K record. aa65ni and aa65cpf
                // start empty, so at most one of them is filled below.
                String aa65ni = "";
                String aa65cpf = "";

                // The NI is kept only when it is present. Type 1 puts it, reduced to digits and
                // fitted to 14 places with '0', in aa65ni. Type 0 fits it to 11 places in aa65cpf.
                // Any other type leaves both empty.
                if (empresa.getAa65ni() != null) {
                    if (empresa.getAa65sfpti1().intValue() == 1) {
                        aa65ni = StringUtils.ajustarCampo(
                                StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
                    } else if (empresa.getAa65sfpti1().intValue() == 0) {
                        aa65cpf = StringUtils.ajustarCampo(
                                StringUtils.filtrarNumeros(empresa.getAa65ni()), 11, '0', true);
                    }
                }

                // CEI and NIT are reduced to digits and fitted to 12 and 11 places with '0'; a
                // null value becomes an empty field instead of failing.
                String aa65cei = empresa.getAa65cei() != null
                        ? StringUtils.ajustarCampo(
                        StringUtils.filtrarNumeros(empresa.getAa65cei()), 12, '0', true) : "";

                String aa65nit = empresa.getAa65nit() != null
                        ? StringUtils.ajustarCampo(
                        StringUtils.filtrarNumeros(empresa.getAa65nit()), 11, '0', true) : "";

                // ===== Tipo 0 =====
                arquivo.print("0000");
                // Record 0000 holds the company name and its four identity fields in fixed order,
                // then state, IE, municipality code, IM, SUFRAMA, the caller's finalidade, the
                // period dates, two fixed codes and codigoSituacao.
                arquivo.print(empresa.getAa65rs());
                arquivo.print(aa65ni);
                arquivo.print(aa65cpf);
                arquivo.print(aa65cei);
                arquivo.print(aa65nit);
                // The state code is cut to 2 places and comes from the company's municipality,
                // which must not be null here, unlike the accountant's municipality further down.
                arquivo.print(empresa.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
                arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ie()));
                // The municipality IBGE code is fitted to 7 places with '0'.
                arquivo.print(empresa.getAa601ByAa65municipio().getAa601codibge(), 7, '0', true);
                arquivo.print(empresa.getAa65im());
                arquivo.print(empresa.getAa65suframa());
                arquivo.print(finalidade, 1);
                arquivo.print(dfMANAD.format(dataInicial), 8);
                arquivo.print(dfMANAD.format(dataFinal), 8);
                arquivo.print("003", 3);
                arquivo.print(codigoSituacao, 2);
                arquivo.print("2", 1);
                // Must follow the last print of a record and come before newLine, because it
                // rewrites the line that is still open.
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // After this increment qtdLinhasB is 1, the value that the 0990 total and the 9900
                // line for 0000 build on.
                qtdLinhasB++;

                // ===== Tipo 0001 =====
                arquivo.print("0001");
                // Record 0001 always carries the indicator "0".
                arquivo.print("0", 1);
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // Dados do contador
                String aa65ccnpj = empresa.getAa65ccnpj() != null
                        ? StringUtils.ajustarCampo(
                        StringUtils.filtrarNumeros(empresa.getAa65ccnpj()), 14, '0', true) : "";

                // The accountant's CNPJ and CPF are reduced to digits and fitted to 14 and 11
                // places with '0', or left empty when missing.
                String aa65ccpf = empresa.getAa65ccpf() != null
                        ? StringUtils.ajustarCampo(
                        StringUtils.filtrarNumeros(empresa.getAa65ccpf()), 11, '0', true) : "";

                // The area code is put in front only when both it and the number exist; otherwise
                // the number alone is used, which may itself be null.
                String contadorFone = empresa.getAa65cdddfone() != null && empresa.getAa65cfone() != null
                        ? empresa.getAa65cdddfone() + empresa.getAa65cfone()
                        : empresa.getAa65cfone();

                String contadorFax = empresa.getAa65cdddfax() != null && empresa.getAa65cfax() != null
                        ? empresa.getAa65cdddfax() + empresa.getAa65cfax()
                        : empresa.getAa65cfax();

                // ===== Tipo 0050 =====
                arquivo.print("0050");
                // Record 0050 lists the accountant's name, documents, registration, the period,
                // address, postal data and contacts.
                arquivo.print(empresa.getAa65cnome());
                arquivo.print(aa65ccnpj);
                arquivo.print(aa65ccpf);
                arquivo.print(empresa.getAa65ccrc());
                arquivo.print(dfMANAD.format(dataInicial), 8);
                arquivo.print(dfMANAD.format(dataFinal), 8);
                arquivo.print(empresa.getAa65cendereco());
                arquivo.print(empresa.getAa65cnumero());
                arquivo.print(empresa.getAa65ccomplem());
                arquivo.print(empresa.getAa65cbairro());
                // The three postal and municipality lookups are guarded, so a missing address
                // reference writes an empty field rather than throwing.
                arquivo.print(empresa.getAa62ByAa65ccep() != null
                        ? empresa.getAa62ByAa65ccep().getAa62cep() : "");
                arquivo.print(empresa.getAa601ByAa65cmunicipio() != null
                        ? empresa.getAa601ByAa65cmunicipio().getAa60().getAa60uf() : "");
                arquivo.print(empresa.getAa65ccp());
                arquivo.print(empresa.getAa62ByAa65ccepcp() != null
                        ? empresa.getAa62ByAa65ccepcp().getAa62cep() : "");
                arquivo.print(contadorFone);
                arquivo.print(contadorFax);
                arquivo.print(empresa.getAa65cemail());
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // Dados do responsável
                String aa65acnpj = empresa.getAa65acnpj() != null
                        ? StringUtils.ajustarCampo(
                        StringUtils.filtrarNumeros(empresa.getAa65acnpj()), 14, '0', true) : "";

                // The responsible person's documents follow the same digits-only, 14- and 11-place
                // rules as the accountant's.
                String aa65acpf = empresa.getAa65acpf() != null
                        ? StringUtils.ajustarCampo(
                        StringUtils.filtrarNumeros(empresa.getAa65acpf()), 11, '0', true) : "";

                // Phone and fax use the same rule as the accountant's: area code prefixed only
                // when both parts are present.
                String responsavelFone = empresa.getAa65adddfone() != null && empresa.getAa65afone() != null
                        ? empresa.getAa65adddfone() + empresa.getAa65afone()
                        : empresa.getAa65afone();

                String responsavelFax = empresa.getAa65adddfax() != null && empresa.getAa65afax() != null
                        ? empresa.getAa65adddfax() + empresa.getAa65afax()
                        : empresa.getAa65afax();

                // ===== Tipo 0100 =====
                arquivo.print("0100");
                // Record 0100 names the company's responsible person for the period, with a fixed
                // role text and the documents and contacts prepared above.
                arquivo.print(empresa.getAa65anome());
                arquivo.print("Técnico de Suporte");
                arquivo.print(dfMANAD.format(dataInicial), 8);
                arquivo.print(dfMANAD.format(dataFinal), 8);
                arquivo.print(aa65acnpj);
                arquivo.print(aa65acpf);
                arquivo.print(responsavelFone);
                arquivo.print(responsavelFax);
                arquivo.print(empresa.getAa65aemail());
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // ===== Tipo 0990 =====
                arquivo.print("0990");
                // With qtdLinhasB at 1 the block-0 total written here is 5.
                arquivo.print(Integer.valueOf(qtdLinhasB + 4)); // linhas 0001, 0050, 0100 e 0990
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                super.setMensagem("Compondo tipo I");

                // ===== Tipo I001 =====
                arquivo.print("I001");
                arquivo.print(Integer.valueOf(exportarIPlanoContas ? 0 : 1), 1);
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // The same flag also decides later whether K200 is written, so I050, I100 and K200
                // appear together or not at all.
                if (exportarIPlanoContas) {

                    // Tipo I050 - Plano de contas
                    List contas = ab21dao.findByEmpresa();
                    // A null or empty account list writes no I050 lines and leaves the counter at
                    // 0.
                    if (contas != null && contas.size() > 0) {

                        // Holds the name of the account written just before, used as a fallback
                        // when the current account has no name.
                        String grupoAnterior = null;

                        for (Ab21 conta : (List<Ab21>) contas) {

                            // Checked once per row so a cancelled run stops mid-loop; the finally
                            // block still closes the partly written file.
                            if (isCancelado()) {
                                throw new ThreadCanceladaException();
                            }

                            String ab21codigo = conta.getAb21codigo();
                            int tamanho = ab21codigo.length();
                            // The level comes from the code length: 11 gives 6, 7 gives 5, 5 gives
                            // 4, and any other length is used as the level itself, so a
                            // 3-character code is level 3. A null code fails here.
                            int nivelHierarquia = tamanho == 11 ? 6
                                    : tamanho == 7 ? 5
                                    : tamanho == 5 ? 4
                                    : tamanho;

                            // The parent code is the code's prefix one level up: 11 keeps 7
                            // characters, 7 keeps 5, 5 keeps 3, 3 keeps 2, 2 keeps 1. Any other
                            // length, such as 1, leaves it empty; for example "1010101" has parent
                            // "10101".
                            String codigoSintetica = "";

                            if (tamanho == 11) {
                                codigoSintetica = ab21codigo.substring(0, 7);
                            } else if (tamanho == 7) {
                                codigoSintetica = ab21codigo.substring(0, 5);
                            } else if (tamanho == 5) {
                                codigoSintetica = ab21codigo.substring(0, 3);
                            } else if (tamanho == 3) {
                                codigoSintetica = ab21codigo.substring(0, 2);
                            } else if (tamanho == 2) {
                                codigoSintetica = ab21codigo.substring(0, 1);
                            }

                            arquivo.print("I050");
                            arquivo.print(dfMANAD.format(dataInicial), 8);
                            // The nature indicator is written in one place, with 6 replaced by 9
                            // and every other value written as stored.
                            arquivo.print(Integer.valueOf(
                                    conta.getAb21indnat().intValue() == 6 ? 9 : conta.getAb21indnat().intValue()), 1);
                            // Accounts whose reduced code is 0 are written as "S" and all others
                            // as "A".
                            arquivo.print(conta.getAb21reduzido().intValue() == 0 ? "S" : "A", 1);
                            arquivo.print(Integer.valueOf(nivelHierarquia));
                            arquivo.print(ab21codigo);
                            arquivo.print(codigoSintetica);
                            // A missing name is replaced by the previous account's name; on the
                            // first row that previous name is still null.
                            arquivo.print(conta.getAb21nome() != null ? conta.getAb21nome() : grupoAnterior);
                            retirarSeparadorInicioFimLinha(arquivo);
                            arquivo.newLine();

                            // Updated on every row even when the name is null, so the fallback
                            // only reaches back one row.
                            grupoAnterior = conta.getAb21nome();
                            qtdLinhasI_I050++;
                        }
                    }

                    // Tipo I100 - Centros de custos
                    List centros = ab20dao.findCentrosDeCustosByManad(tipoManad);
                    // Cost centres come from the query filtered by tipoManad; the same query runs
                    // again for K100.
                    if (centros != null && centros.size() > 0) {

                        for (Ab20 centro : (List<Ab20>) centros) {

                            if (isCancelado()) {
                                throw new ThreadCanceladaException();
                            }

                            arquivo.print("I100");
                            arquivo.print(dfMANAD.format(dataInicial), 8);
                            arquivo.print(centro.getAb20codigo());
                            arquivo.print(centro.getAb20nome());
                            retirarSeparadorInicioFimLinha(arquivo);
                            arquivo.newLine();

                            qtdLinhasI_I100++;
                        }
                    }
                }

                // ===== Tipo I990 =====
                arquivo.print("I990");
                // I001 and I990 add 2 to the rows written, so with the export off the total is 2,
                // and with 10 accounts and 3 centres it is 15.
                arquivo.print(Integer.valueOf(qtdLinhasI_I050 + qtdLinhasI_I100 + 2));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                super.setMensagem("Compondo tipo K");

                // ===== Tipo K001 =====
                arquivo.print("K001");
                // K001 always carries the indicator "0".
                arquivo.print("0", 1);
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // Tipo K050 - Funcionários
                ListResultSet rsFuncionarios = payrollPeriodDAO.findDadosFb01sTrabalhadoresByMANAD(dataInicial, dataFinal);
                // Each returned row gives a company code and a worker code; the full record for
                // the period is loaded separately inside the loop.
                if (rsFuncionarios != null && rsFuncionarios.size() > 0) {

                    List fb01s = new ArrayList();

                    for (int i = 0; i < rsFuncionarios.size(); i++) {

                        if (isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        // A null result here would fail at the next reads, so the lookup is
                        // expected to find a record for every row the first query returned.
                        Fb01 fb01 = payrollPeriodDAO.findFb01ByMANAD(
                                rsFuncionarios.getString(i, "aa65codigo"),
                                rsFuncionarios.getString(i, "ab83codigo"),
                                dataInicial,
                                dataFinal);

                        fb01s.add(fb01);

                        String ab83cpf = StringUtils.filtrarNumeros(fb01.getAb83().getAb83cpf());
                        String fb01nit = StringUtils.filtrarNumeros(fb01.getFb01nit());
                        // The resignation date is used only when the situation is 3; any other
                        // situation writes an empty date field.
                        Date ab83dtres = fb01.getFb01sit().intValue() == 3
                                ? fb01.getAb83().getAb83dtres() : null;

                        arquivo.print("K050");
                        arquivo.print(StringUtils.filtrarNumeros(aa65codigo));
                        arquivo.print(dfMANAD.format(dataInicial), 8);
                        arquivo.print(fb01.getFb01codigo());
                        // CPF and NIT are reduced to digits and fitted to 11 places with '0'.
                        arquivo.print(ab83cpf, 11, '0', true);
                        arquivo.print(fb01nit, 11, '0', true);
                        // Without a linked record this field is written empty.
                        arquivo.print(fb01.getAa44() != null ? fb01.getAa44().getAa44manad() : "");
                        arquivo.print(fb01.getFb01nome());
                        arquivo.print(dfMANAD.format(fb01.getFb01nasc()), 8);
                        arquivo.print(dfMANAD.format(fb01.getFb01dtadmis()), 8);
                        arquivo.print(ab83dtres != null ? dfMANAD.format(ab83dtres) : "");
                        // Four trailing fields are written empty with width 0 to keep the record's
                        // field count.
                        arquivo.print("", 0);
                        arquivo.print("", 0);
                        arquivo.print("", 0);
                        arquivo.print("", 0);
                        retirarSeparadorInicioFimLinha(arquivo);
                        arquivo.newLine();

                        qtdLinhasK_K050++;
                    }
                }

                // Tipo K100 - Centros de custos
                List centrosK = ab20dao.findCentrosDeCustosByManad(tipoManad);
                // Unlike I100, this part is written whatever exportarIPlanoContas is, and its loop
                // does not check for cancellation.
                if (centrosK != null && centrosK.size() > 0) {

                    for (Ab20 centro : (List<Ab20>) centrosK) {

                        // Looks up the company's link to this cost centre; when one exists, its
                        // related name and document are written instead of the centre's own data.
                        Fb05 fb05 = fb05dao.findFb05ByIdEmpresaAndIdCCusto(
                                empresa.getAa65id(),
                                centro.getAb20id());

                        // With no link, the centre name is used and the document field stays
                        // empty.
                        String nomeEmpresa = fb05 != null
                                ? fb05.getAb80().getAa80().getAa80nome() : centro.getAb20nome();

                        String cnpjEmpresa = fb05 != null
                                ? fb05.getAb80().getAa80().getAa80ni() : "";

                        arquivo.print("K100");
                        arquivo.print(dfMANAD.format(dataInicial), 8);
                        arquivo.print(centro.getAb20codigo());
                        arquivo.print(StringUtils.filtrarNumeros(aa65codigo));
                        arquivo.print(nomeEmpresa);
                        arquivo.print(cnpjEmpresa);
                        retirarSeparadorInicioFimLinha(arquivo);
                        arquivo.newLine();

                        qtdLinhasK_K100++;
                    }
                }

                // Tipo K150 - Eventos
                List eventos = ab93dao.findEventosByMANAD();
                // Every event returned is written once, stamped with the company code and the
                // period start date.
                if (eventos != null && eventos.size() > 0) {

                    for (Ab93 evento : (List<Ab93>) eventos) {

                        if (isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        arquivo.print("K150");
                        arquivo.print(StringUtils.filtrarNumeros(aa65codigo));
                        arquivo.print(dfMANAD.format(dataInicial), 8);
                        arquivo.print(evento.getAb93codigo());
                        arquivo.print(evento.getAb93nome());
                        retirarSeparadorInicioFimLinha(arquivo);
                        arquivo.newLine();

                        qtdLinhasK_K150++;
                    }
                }

                // K200 depends on the same export flag as block I.
                if (exportarIPlanoContas) {

                    // Tipo K200 - Relacionamento com contas
                    Set chavesK200 = new HashSet();
                    // Each row relates a cost centre, an event and its credit and debit accounts.
                    ListResultSet relacionamentos = fb04dao.findDadosFb04sByMANAD();
                    if (relacionamentos != null && relacionamentos.size() > 0) {

                        for (int i = 0; i < relacionamentos.size(); i++) {

                            if (isCancelado()) {
                                throw new ThreadCanceladaException();
                            }

                            // Event type 1 takes the credit account; any other type takes the
                            // debit account.
                            String ab21codconta = relacionamentos.getInteger(i, "ab93tipo").intValue() == 1
                                    ? relacionamentos.getString(i, "ab21ctacred")
                                    : relacionamentos.getString(i, "ab21ctadeb");

                            // The key joins centre, event and chosen account with "/", e.g.
                            // "01/100/3101".
                            String chave = relacionamentos.getString(i, "ab20codigo")
                                    + "/" + relacionamentos.getString(i, "ab93codigo")
                                    + "/" + ab21codconta;

                            // Only the first row for a given key is written; later rows with the
                            // same centre, event and account are skipped and not counted.
                            if (!chavesK200.contains(chave)) {

                                arquivo.print("K200");
                                arquivo.print(dfMANAD.format(dataInicial), 8);
                                arquivo.print(StringUtils.filtrarNumeros(aa65codigo));
                                arquivo.print(relacionamentos.getString(i, "ab93codigo"));
                                arquivo.print(relacionamentos.getString(i, "ab20codigo"));
                                // The centre code fills two consecutive fields.
                                arquivo.print(relacionamentos.getString(i, "ab20codigo"));
                                arquivo.print(ab21codconta);
                                retirarSeparadorInicioFimLinha(arquivo);
                                arquivo.newLine();

                                qtdLinhasK_K200++;
                                chavesK200.add(chave);
                            }
                        }
                    }
                }

                // Formatador de valores
                NumberFormat nf = NumberFormat.getNumberInstance();
                // Values use the default locale's number format with at least two decimals and no
                // grouping, so 1234.5 becomes 1234,50 or 1234.50 depending on that locale.
                nf.setMinimumFractionDigits(2);
                nf.setGroupingUsed(false);

                // Tipo K250 - Valores por período de apuração
                ListResultSet rsK250 = fb011dao.findDadosFb011sByMANADK250(dataInicial, dataFinal, tipoManad);
                // Each row names a company, worker, cost centre, month, year and calculation type.
                if (rsK250 != null && rsK250.size() > 0) {

                    for (int i = 0; i < rsK250.size(); i++) {

                        if (isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        // Tipo
                        int fb01tipo = rsK250.getInteger(i, "fb01tipo");
                        // The stored type is mapped 0 to 1, 1 to 4, 4 to 6 and 9 to 7; any other
                        // value, such as 2, is written unchanged.
                        int tipo = fb01tipo == 0 ? 1
                                : fb01tipo == 1 ? 4
                                : fb01tipo == 4 ? 6
                                : fb01tipo == 9 ? 7
                                : fb01tipo;

                        // Ultimo calculo do mes de apuração
                        Fb01 fb01 = payrollPeriodDAO.findFb01UltimoCalculoMesByMANAD(
                                rsK250.getString(i, "aa65codigo"),
                                rsK250.getString(i, "ab83codigo"),
                                rsK250.getInteger(i, "mesCalc"),
                                rsK250.getInteger(i, "anoCalc"),
                                rsK250.getInteger(i, "fb01tipo"));

                        // fb01 is the month's last calculation for this worker and type; its
                        // linked codes and name fall back to empty when the links are missing.
                        String ab19codigo = fb01.getAb98() != null && fb01.getAb98().getAb19() != null
                                ? fb01.getAb98().getAb19().getAb19codigo() : "";
                        String ab19codigo1 = fb01.getAb19ByFb01oco() != null
                                ? fb01.getAb19ByFb01oco().getAb19codigo() : "";
                        String ab98nome = fb01.getAb98() != null ? fb01.getAb98().getAb98nome() : "";

                        // Periodo de apuração
                        GregorianCalendar data = new GregorianCalendar();
                        // Builds the first day of the calculation month; mesCalc 3 sets MONTH to 2
                        // and prints as "03" followed by the four-digit year. The time of day is
                        // kept but never printed.
                        data.set(GregorianCalendar.DAY_OF_MONTH, 1);
                        data.set(GregorianCalendar.MONTH, rsK250.getInteger(i, "mesCalc").intValue() - 1);
                        data.set(GregorianCalendar.YEAR, rsK250.getInteger(i, "anoCalc").intValue());

                        // Soma dos valores do primeiro C.A.E
                        Decimal vlCred = new Decimal(0);
                        // Adds up the month's values for caeValor1, limited to this worker,
                        // calculation type and cost centre.
                        ListResultSet rsCae1 = fb011dao.findDadosFb011sValoresCAEByMANAD(
                                fb01.getAb83().getAb83id(),
                                rsK250.getInteger(i, "mesCalc"),
                                rsK250.getInteger(i, "anoCalc"),
                                fb01tipo,
                                new String[]{caeValor1},
                                rsK250.getString(i, "codAb20"));

                        if (rsCae1 != null && rsCae1.size() > 0) {
                            for (int k = 0; k < rsCae1.size(); k++) {
                                // A row whose ab931cv is 0 adds its value and any other subtracts
                                // it, so 100 with cv 0 and 30 with cv 1 give 70.
                                vlCred = rsCae1.getInteger(k, "ab931cv").intValue() == 0
                                        ? vlCred.sum(rsCae1.getDecimal(k, "fb011valor"))
                                        : vlCred.subtract(rsCae1.getDecimal(k, "fb011valor"));
                            }
                        }

                        // Soma dos valores do segundo C.A.E
                        Decimal vlDeb = new Decimal(0);
                        // Same summing for caeValor2, giving the second value of the record.
                        ListResultSet rsCae2 = fb011dao.findDadosFb011sValoresCAEByMANAD(
                                fb01.getAb83().getAb83id(),
                                rsK250.getInteger(i, "mesCalc"),
                                rsK250.getInteger(i, "anoCalc"),
                                fb01tipo,
                                new String[]{caeValor2},
                                rsK250.getString(i, "codAb20"));

                        if (rsCae2 != null && rsCae2.size() > 0) {
                            for (int k = 0; k < rsCae2.size(); k++) {
                                vlDeb = rsCae2.getInteger(k, "ab931cv").intValue() == 0
                                        ? vlDeb.sum(rsCae2.getDecimal(k, "fb011valor"))
                                        : vlDeb.subtract(rsCae2.getDecimal(k, "fb011valor"));
                            }
                        }

                        // The record lists company, mapped type, cost centre, worker, period and
                        // payment date, then the linked codes and name, two counts read from the
                        // calculation and the two summed values.
                        arquivo.print("K250");
                        arquivo.print(StringUtils.filtrarNumeros(aa65codigo));
                        arquivo.print(Integer.valueOf(tipo));
                        arquivo.print(rsK250.getString(i, "codAb20"));
                        arquivo.print(rsK250.getString(i, "ab83codigo"));
                        // The period is written in MMyyyy in 6 places; the payment date is
                        // formatted without a null check and must be set.
                        arquivo.print(dfMANADComp.format(data.getTime()), 6);
                        arquivo.print(dfMANAD.format(fb01.getFb01dtpgto()), 8);
                        arquivo.print(ab19codigo);
                        arquivo.print(ab19codigo1);
                        arquivo.print(ab98nome);
                        arquivo.print(fb01.getFb01depir());
                        arquivo.print(fb01.getFb01depsf());
                        // Both sums go through the shared number format above, so the decimal mark
                        // follows the default locale.
                        arquivo.print(nf.format(vlCred));
                        arquivo.print(nf.format(vlDeb));
                        retirarSeparadorInicioFimLinha(arquivo);
                        arquivo.newLine();

                        qtdLinhasK_K250++;
                    }
                }

                // Eventos do CAE
                Set cae1Set = ab931dao.findCodigosEventosByCAE(cae1);
                // Each set holds the event codes of one group, used below to classify each K300
                // line by membership.
                Set cae2Set = ab931dao.findCodigosEventosByCAE(cae2);
                Set cae3Set = ab931dao.findCodigosEventosByCAE(cae3);
                Set cae4Set = ab931dao.findCodigosEventosByCAE(cae4);
                Set cae5Set = ab931dao.findCodigosEventosByCAE(cae5);
                Set cae6Set = ab931dao.findCodigosEventosByCAE(cae6);
                Set cae7Set = ab931dao.findCodigosEventosByCAE(cae7);
                Set cae8Set = ab931dao.findCodigosEventosByCAE(cae8);
                Set cae9Set = ab931dao.findCodigosEventosByCAE(cae9);

                // Tipo K300 - Valores para cada evento por período de apuração
                ListResultSet rsK300 = fb011dao.findDadosFb011sByMANADK300(dataInicial, dataFinal, tipoManad);
                // One row per event value, with the same company, worker, centre, month and year
                // columns as K250.
                if (rsK300 != null && rsK300.size() > 0) {

                    for (int i = 0; i < rsK300.size(); i++) {

                        if (isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        int fb01tipo = rsK300.getInteger(i, "fb01tipo");
                        // Same type mapping as in K250: 0 to 1, 1 to 4, 4 to 6, 9 to 7, others
                        // unchanged.
                        int tipo = fb01tipo == 0 ? 1
                                : fb01tipo == 1 ? 4
                                : fb01tipo == 4 ? 6
                                : fb01tipo == 9 ? 7
                                : fb01tipo;

                        // Period start built the same way as for K250.
                        GregorianCalendar data = new GregorianCalendar();
                        data.set(GregorianCalendar.DAY_OF_MONTH, 1);
                        data.set(GregorianCalendar.MONTH, rsK300.getInteger(i, "mesCalc").intValue() - 1);
                        data.set(GregorianCalendar.YEAR, rsK300.getInteger(i, "anoCalc").intValue());

                        String ab93codigo = rsK300.getString(i, "ab93codigo");
                        int tipoImportacao = rsK300.getInteger(i, "ab93tipo");

                        // Event type 0 is written as "P", 1 as "D" and any other value as "O".
                        String tipoEvento = tipoImportacao == 0 ? "P"
                                : tipoImportacao == 1 ? "D" : "O";

                        // The first group checked wins: an event in cae1Set gives 1, otherwise one
                        // in cae2Set gives 2, and an event in neither gives 3.
                        int tipo1 = cae1Set.contains(ab93codigo) ? 1
                                : cae2Set.contains(ab93codigo) ? 2 : 3;

                        // Checks cae3Set through cae9Set in order for 1 to 7; an event in none of
                        // them gives 8.
                        int tipo2 = cae3Set.contains(ab93codigo) ? 1
                                : cae4Set.contains(ab93codigo) ? 2
                                : cae5Set.contains(ab93codigo) ? 3
                                : cae6Set.contains(ab93codigo) ? 4
                                : cae7Set.contains(ab93codigo) ? 5
                                : cae8Set.contains(ab93codigo) ? 6
                                : cae9Set.contains(ab93codigo) ? 7
                                : 8;

                        arquivo.print("K300");
                        arquivo.print(StringUtils.filtrarNumeros(aa65codigo));
                        arquivo.print(Integer.valueOf(tipo));
                        arquivo.print(rsK300.getString(i, "codAb20"));
                        arquivo.print(rsK300.getString(i, "ab83codigo"));
                        arquivo.print(dfMANADComp.format(data.getTime()), 6);
                        arquivo.print(ab93codigo);
                        // The single stored value is formatted with the same number format as
                        // K250.
                        arquivo.print(nf.format(rsK300.getDecimal(i, "fb011valor")));
                        arquivo.print(tipoEvento);
                        arquivo.print(Integer.valueOf(tipo1));
                        arquivo.print(Integer.valueOf(tipo2));
                        retirarSeparadorInicioFimLinha(arquivo);
                        arquivo.newLine();

                        qtdLinhasK_K300++;
                    }
                }

                // Sum of every K record written between K001 and K990.
                qtdLinhasK = qtdLinhasK_K050 + qtdLinhasK_K100
                        + qtdLinhasK_K150 + qtdLinhasK_K200
                        + qtdLinhasK_K250 + qtdLinhasK_K300;

                // ===== Tipo K990 =====
                arquivo.print("K990");
                // K001 and K990 add 2, so a block with no data rows reports 2.
                arquivo.print(Integer.valueOf(qtdLinhasK + 2));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // ===== Tipo 9001 =====
                arquivo.print("9001");
                // 9001 carries the indicator 0.
                arquivo.print(Integer.valueOf(0));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // ===== Tipo 9900 - Totalizadores =====
                arquivo.print("9900");
                // One 9900 line follows for each record type, giving the type and how many lines
                // of it the file holds.
                arquivo.print("0000");
                // Always 1, since qtdLinhasB counts only the 0000 line.
                arquivo.print(Integer.valueOf(qtdLinhasB));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("0001");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("0050");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("0100");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("0990");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("I001");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("I050");
                // I050 and I100 report 0 when the chart of accounts was not exported, but their
                // 9900 lines are still written.
                arquivo.print(Integer.valueOf(qtdLinhasI_I050));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("I100");
                arquivo.print(Integer.valueOf(qtdLinhasI_I100));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("I990");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("K001");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("K050");
                arquivo.print(Integer.valueOf(qtdLinhasK_K050));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("K100");
                arquivo.print(Integer.valueOf(qtdLinhasK_K100));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("K150");
                arquivo.print(Integer.valueOf(qtdLinhasK_K150));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("K200");
                // Reports 0 when K200 was skipped or every row was a duplicate key.
                arquivo.print(Integer.valueOf(qtdLinhasK_K200));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("K250");
                arquivo.print(Integer.valueOf(qtdLinhasK_K250));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("K300");
                arquivo.print(Integer.valueOf(qtdLinhasK_K300));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("K990");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("9001");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("9900");
                // There are 21 record types, from 0000 to 9999, each with its own 9900 line, this
                // one included.
                arquivo.print(Integer.valueOf(21));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("9990");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                arquivo.print("9900");
                arquivo.print("9999");
                arquivo.print(Integer.valueOf(1));
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // ===== Tipo 9990 =====
                arquivo.print("9990");
                // The 24 are 9001, the 21 lines of 9900, 9990 and 9999.
                arquivo.print(Integer.valueOf(24)); // 24 linhas do bloco 9
                retirarSeparadorInicioFimLinha(arquivo);
                arquivo.newLine();

                // ===== Tipo 9999 =====
                qtdLinhasZ = (qtdLinhasB + 4)
                        + (qtdLinhasI_I050 + qtdLinhasI_I100 + 2)
                        + (qtdLinhasK + 2)
                        + 24; // 24 linhas do bloco 9

                arquivo.print("9999");
                arquivo.print(Integer.valueOf(qtdLinhasZ));
                retirarSeparadorInicioFimLinha(arquivo);
                // The last record gets no newLine, so the file ends without a line break after
                // 9999.
                arquivo.flush();

            } finally {
                // Runs on success, on cancellation and on error, so the file is never left open
                // once created.
                arquivo.close();
            }

        } catch (Exception e) {
            // Rethrows the same exception, so callers see the original type and message.
            throw e;
        }
    }

    /**
     * Rewrites the current last line of the file without its first and last character. Each
     * record's line passes through here once, after all its fields are printed and before newLine.
     */
    private void retirarSeparadorInicioFimLinha(TextFile arquivo) {

        String linha = arquivo.getLastLine();
        // A null line fails here, and so does a line shorter than 2 characters, since the
        // substring end would fall before its start.
        arquivo.replaceLastLine(linha.substring(1, linha.length() - 1));
    }
}
