package sam.business.scf;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import sam.dao.cgs.Ab451DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;
import sam.vo.srf.Ea012;

/**
 * Processo que gera o arquivo <code>Arquivo Eletrônico de Documento(s)</code>
 */
public class SCF3001P1BO extends ProcessoMultitec {

    private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
    private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();

    /**
     * Writes one 400-column remittance file in this layout: a header, one detail per title with
     * its banking row updated, then a trailer. The titles are processed in list order, and that
     * order fixes the sequence numbers.
     */
    private void layout110(TextFile txt, List<Da02> baixas, Aa65 aa65, Ab45 ab45,
                           Integer nrMovimento, Integer nrRemessa, Date dtRemessa,
                           Map<String, String> parametros) throws Exception {

        // "ddMMyy" yields the six-digit dates this layout requires, such as 05 March 2024 giving
        // 050324.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");

        // Header
        super.setMensagem("Imprimindo Header");

        txt.print("0");                          // Id do registro
        txt.print("1");                          // Código da remessa
        txt.print("REMESSA");                    // Literal de remessa
        txt.print("01");                         // Código do serviço
        txt.print("COBRANCA", 15);               // Literal de cobrança
        txt.print("00");                         // Código da agência da empresa
        txt.print(parametros.get("029"), 1);     // Tipo de nº de conta da empresa
        txt.print(parametros.get("030"), 8, (char) 48, true); // Nº conta da empresa
        txt.print(StringUtils.space(9));         // Completar nº da conta c/ brancos
        txt.print(aa65.getAa65rs(), 30, true, true);  // Razão social da empresa
        txt.print("479");                        // Nº do banco
        txt.print("BANCO DE BOSTON", 15);        // Nome do banco
        txt.print(sdf.format(new Date()));       // Data de emissão { base: DDMMYY }
        txt.print("01600");                      // Densidade
        txt.print("BPI");                        // Identificação do SPR
        // Header record length: 1+1+7+2+15+2+1+8+9+30+3+15+6+5+3+91+8+187+6 = 400 characters,
        // matching the 394 blanks plus "9" plus 6 digits of the trailer. Any width change here
        // must be balanced in the 91 or 187 blank runs.
        txt.print(StringUtils.space(91));        // Completar c/ brancos
        txt.print(parametros.get("0200"), 8);    // Nº do contrato
        txt.print(StringUtils.space(187));       // Completar c/ brancos
        txt.print("000001");                     // Nº sequencial do registro

        txt.newLine();

        // Detalhe
        super.setMensagem("Imprimindo Detalhe");

        // Parameter 148 of this account is read once per file and reused for every title's
        // document kind.
        Ab451 par148 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);
        int sequencia = 1;
        for (Da02 da02 : baixas) {
            txt.print("1");                      // Id do registro
            // "02" is sent when the company type is 0 and "01" otherwise. The number is stripped
            // to digits and zero-padded to 14.
            txt.print(aa65.getAa65ti().intValue() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, (char) 48, true);
            txt.print(StringUtils.space(20));   // Completar c/ brancos
            // The document id and movement are joined with ";" into the 25-character company-use
            // field, which links each record back to its title.
            txt.print(da02.getDa02id() + ";" + nrMovimento, 25); // Id do documento e movimento
            // A title without a banking-integration row for this movement aborts the whole file
            // with a validation error. Lines already printed for earlier titles are left in the
            // text file.
            Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), nrMovimento);
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + nrMovimento + " para o documento número: " +
                        da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
            }
            // The "nosso número" check digit is appended only when present; the combined value is
            // cut or padded to 9 characters.
            txt.print(da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : da022.getDa022nossonum() + da022.getDa022dvnossonum(), 9);
            txt.print(Integer.valueOf(0), 11);  // Nº final do banco
            txt.print(StringUtils.space(1));    // Completar c/ brancos
            txt.print(parametros.get("184"), 4); // Código da carteira
            txt.print(StringUtils.space(20));   // Completar c/ brancos
            txt.print(parametros.get("1108"), 1, (char) 48, true); // Código de instrução 1
            txt.print(parametros.get("1109"), 2, (char) 48, true); // Código de instrução 2
            txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10); // Seu n.
            txt.print(sdf.format(da02.getDa02dtvcton())); // Data de vencimento { base: DDMMYY }
            // Amount in cents truncated toward zero: 123.456 becomes 12345. intValue limits values
            // to the int range, about 21 million in currency units.
            txt.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
            txt.print("479");                    // Nº do banco
            txt.print(StringUtils.space(5));    // Completar c/ brancos
            // The document kind comes from parameter 1148, translated through par148 using the
            // title's code, and is cut to 2 characters. Layout120 zero-pads the same value.
            txt.print(conteudoDinamicoParametro(parametros.get("1148"), par148, da02.getAb15().getAb15codigo()), 2); // Espécie de documento
            txt.print(parametros.get("1150"), 1); // Aceito
            txt.print(sdf.format(da02.getDa02dtemis())); // Data de emissão { base: DDMMYY }
            txt.print(parametros.get("1157"), 2, (char) 48, true); // Cód. de intruçao 1
            txt.print(parametros.get("1159"), 2, (char) 48, true); // Cód. de intruçao 2
            // Interest is sent in cents the same way as the face value, truncated, not rounded.
            txt.print(Integer.valueOf(da02.getDa02juros().multiply(100.0).intValue()), 13);
            // A missing discount deadline is sent as six zeros instead of a date.
            txt.print(da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc())); // Data limite para desconto { base: DDMMYY }
            // abs() makes the discount positive whatever sign it is stored with: -15.50 becomes
            // 1550.
            txt.print(Integer.valueOf(da02.getDa02desconto().multiply(100.0).abs().intValue()), 13);
            txt.print(Integer.valueOf(0), 13);   // Valor de IOF O.N.I.
            txt.print(Integer.valueOf(0), 13);   // Valor de abatimento
            Ab80 ab80 = da02.getAb80ByDa02ent();
            Aa80 aa80 = ab80.getAa80();
            // The drawee's type code uses the same rule as the company's: 0 gives "02", anything
            // else gives "01".
            txt.print(aa80.getAa80ti().intValue() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(aa80.getAa80ni()), 14, (char) 48, true);
            txt.print(aa80.getAa80nome(), 40, true, true);

            Long eaid = ea01Dao.findByDocFinanceiro(da02.getDa02id());
            Ea012 ea012 = eaid == null ? null : ea012Dao.findByUniqueKey(eaid);
            // Endereço do documento fiscal > Endereço de cobrança da entidade do título > Endereço do aa80 da entidade do título
            if (ea012 != null && ea012.getEa012cendereco() != null) {
                // Street and number are joined with a comma and the result is cut to 40
                // characters, so a long street can lose its number.
                txt.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);
                txt.print(StringUtils.space(3)); // Filtro e completar Nº c/ brancos
                txt.print(ea012.getEa012cbairro(), 12, true, true);
                txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, (char) 48, true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true); // Abreviado
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : (ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf()), 2, true, true);
            } else if (ab80.getAb80ccendereco() != null) {
                txt.print(ab80.getAb80ccnumero() == null ? ab80.getAb80ccendereco() : ab80.getAb80ccendereco() + "," + ab80.getAb80ccnumero(), 40, true, true);
                txt.print(StringUtils.space(3)); // Filtro e completar Nº c/ brancos
                txt.print(ab80.getAb80ccbairro(), 12, true, true);
                txt.print(ab80.getAa62ByAb80cccep() == null ? null : ab80.getAa62ByAb80cccep().getAa62cep(), 8, (char) 48, true);
                txt.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true); // Abreviado
                txt.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : (ab80.getAa601ByAb80ccmunicipio().getAa60() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true);
            } else {
                txt.print(aa80.getAa80numero() == null ? aa80.getAa80endereco() : aa80.getAa80endereco() + "," + aa80.getAa80numero(), 40, true, true);
                txt.print(StringUtils.space(3)); // Filtro e completar Nº c/ brancos
                txt.print(aa80.getAa80bairro(), 12, true, true);
                txt.print(aa80.getAa62ByAa80cep() == null ? null : aa80.getAa62ByAa80cep().getAa62cep(), 8, (char) 48, true);
                txt.print(aa80.getAa601() == null ? null : aa80.getAa601().getAa601nome(), 15, true, true); // Abreviado
                txt.print(aa80.getAa601() == null ? null : (aa80.getAa601().getAa60() == null ? null : aa80.getAa601().getAa60().getAa60uf()), 2, true, true);
            }

            txt.print(parametros.get("1352"), 40, true, true);

            txt.print(StringUtils.space(3));    // Completar c/ brancos
            sequencia++;
            // Sequence starts at 1 for the header and is incremented before each detail, so the
            // first detail is 000002 and the trailer is the count of details plus 2. With three
            // titles the trailer carries 000005.
            txt.print(Integer.valueOf(sequencia), 6); // Nº sequencial do registro

            // The detail line must be captured before newLine, because the next print starts a new
            // line and getLastLine would no longer return this record.
            String linha = txt.getLastLine();
            txt.newLine();
            try {
                // Each detail record is appended to the title's remittance history, and the
                // remittance number and date are stored only after the line is fully written. A
                // failure here rethrows and stops the file mid-generation; titles already saved
                // keep their new remittance data.
                String historico = montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), linha);
                da022.setDa022dtrem(dtRemessa);
                da022.setDa022rem(nrRemessa);
                da022.setDa022histrem(historico);
                da022Dao.saveOrUpdate(da022);
            } catch (Exception e) {
                throw e;
            }

        }

        // Trailler
        super.setMensagem("Imprimindo Trailler");
        txt.print("9");                          // Identificação do final
        txt.print(StringUtils.space(393));      // Completar c/ brancos
        sequencia++;
        // Trailer sequence follows the last detail. With an empty list the trailer is 000002,
        // right after the header.
        txt.print(Integer.valueOf(sequencia), 6); // Nº sequencial do registro
        txt.newLine();

    }

    /**
     * Same flow as layout110, but the fields hold the debit and credit agency and account, and the
     * interest and discount blocks are chosen by parameters.
     */
    private void layout120(TextFile txt, List<Da02> baixas, Aa65 aa65, Ab45 ab45,
                           Integer nrMovimento, Integer nrRemessa, Date dtRemessa,
                           Map<String, String> parametros) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
        // Header
        super.setMensagem("Imprimindo Header");

        txt.print("0");
        txt.print("1");                          // Código da remessa
        txt.print("REMESSA");                    // Literal de remessa
        txt.print("01");                         // Código do serviço
        txt.print("COBRANCA", 15);               // Literal de cobrança
        txt.print("0");
        txt.print(ab45.getAb45agencia(), 4, (char) 48, true); // Ag. débito
        txt.print("55");
        // Account number and its digit are joined as text before being zero-padded to 11
        // characters.
        txt.print(ab45.getAb45conta() + ab45.getAb45digconta(), 11, (char) 48, true); // Cc. Débito
        txt.print(StringUtils.space(2));
        txt.print(aa65.getAa65rs(), 30, true, true); // Nome Emp
        txt.print("399");                        // Nº Banco
        txt.print("HSBC", 15);                   // Nome Banco
        txt.print(sdf.format(new Date()));       // Data da Geração { base: DDMMYY }
        txt.print("01600");                      // Densidade
        txt.print("BPI");                        // Identificação do Sistema
        txt.print(StringUtils.space(2));
        txt.print("LANCV08");                    // Literal Fixo
        // Header record length: 1+1+7+2+15+1+4+2+11+2+30+3+15+6+5+3+2+7+277+6 = 400 characters,
        // the same width as the trailer line.
        txt.print(StringUtils.space(277));
        txt.print("000001");                     // Nº seq. do Registro
        txt.newLine();

        // Detalhe
        super.setMensagem("Imprimindo Detalhe");

        Ab451 par148 = ab451Dao.findByUniqueKey(ab45.getAb45id(), 1, 148, 0);
        int sequencia = 1;
        for (Da02 da02 : baixas) {
            txt.print("1");                      // Id do registro
            txt.print(aa65.getAa65ti().intValue() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, (char) 48, true);
            txt.print("0");
            txt.print(ab45.getAb45agencia(), 4, (char) 48, true); // Ag. Credito
            txt.print("55");
            txt.print(ab45.getAb45conta() + ab45.getAb45digconta(), 11, (char) 48, true); // Cc Credito
            txt.print(StringUtils.space(2));    // 2 Brancos
            txt.print(da02.getDa02id() + ";" + nrMovimento, 25); // Id do documento e movimento
            Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), nrMovimento);

            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + nrMovimento + " para o documento número: " +
                        da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
            }
            // Here the "nosso número" plus check digit is left-padded with zeros to 11 characters
            // instead of the 9 used in layout110.
            txt.print(da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 11, (char) 48, true);
            txt.print(Integer.valueOf(0), 6); // Período de serviço
            txt.print(Integer.valueOf(0), 11); // Período de serviço
            txt.print(Integer.valueOf(0), 6); // Período de serviço
            txt.print(Integer.valueOf(0), 11); // Período de serviço
            txt.print(parametros.get("1108"), 1, (char) 48, true); // Código de instrução 1
            txt.print(parametros.get("1109"), 2, (char) 48, true); // Código de instrução 2
            txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10); // Seu n.
            txt.print(sdf.format(da02.getDa02dtvcton())); // Data de vencimento { base: DDMMYY }
            txt.print(Integer.valueOf(da02.getDa02valor().multiply(100.0).intValue()), 13);
            txt.print("399");                    // Nº do banco
            txt.print(parametros.get("1143"), 5, (char) 48, true); // Filtro conta e completar
            txt.print(conteudoDinamicoParametro(parametros.get("1148"), par148, da02.getAb15().getAb15codigo()), 2, (char) 48, true); // Espécie de documento
            txt.print(parametros.get("1150"), 1); // Aceito
            txt.print(sdf.format(da02.getDa02dtemis())); // Data de emissão { base: DDMMYY }
            txt.print(parametros.get("1157"), 2, (char) 48, true); // Cód. de intruçao 1
            txt.print(parametros.get("1159"), 2, (char) 48, true); // Cód. de intruçao 2
            // When parameter 1170 is set, the 13-character interest field is replaced by 8 blanks,
            // "T" and a 4-digit code (8+1+4 = 13), so the record width stays the same either way.
            if (parametros.get("1170") != null) {
                txt.print(StringUtils.space(8)); // Juros
                txt.print("T");                  // fixo
                txt.print(parametros.get("1170"), 4, (char) 48, true);
            } else {
                txt.print(Integer.valueOf(da02.getDa02juros().multiply(100.0).intValue()), 13);
            }
            txt.print(da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc())); // Data limite para desconto { base: DDMMYY }
            txt.print(Integer.valueOf(da02.getDa02desconto().multiply(100.0).abs().intValue()), 13);
            String da02dtdesc1 = parametros.get("1157");
            String da02dtdesc2 = parametros.get("1159");

            // Instruction codes 15/16, 29 and 73/74 from parameters 1157 or 1159 each choose a
            // different 26-character block. Each branch keeps the total at 26: 13+6+4+3, 13+6+7,
            // 13+6+4+3 and 13+13.
            if (("15".equals(da02dtdesc1)) || ("15".equals(da02dtdesc2)) ||
                    ("16".equals(da02dtdesc1)) || ("16".equals(da02dtdesc2))) { // Desconto 1 ou 2
                txt.print(Integer.valueOf(0), 13); // Valor Outros Descontos
                // The due date is reused here as the second discount deadline.
                txt.print(sdf.format(da02.getDa02dtvcton())); // Data Limite de Desconto 2
                txt.print(parametros.get("1212"), 4, (char) 48, true); // Filtro conta e completar
                txt.print(StringUtils.space(3));
            } else if (("29".equals(da02dtdesc1)) || ("29".equals(da02dtdesc2))) { // Desconto por dia
                txt.print(Integer.valueOf(0), 13); // Valor do Desconto por Dia
                txt.print(sdf.format(da02.getDa02dtvcton()));
                txt.print(StringUtils.space(7));
            } else if (("73".equals(da02dtdesc1)) || ("73".equals(da02dtdesc2)) ||
                    ("74".equals(da02dtdesc1)) || ("74".equals(da02dtdesc2))) { // Desconto por DDA
                txt.print(Integer.valueOf(0), 13); // Limite máximo do Desconto de DDA
                txt.print(StringUtils.space(6));
                txt.print(parametros.get("1212"), 4, (char) 48, true); //Código banco DDA
                txt.print(parametros.get("1216"), 3, (char) 48, true); //Cód. Produto DDA
            } else { // Diferente de Desconto
                txt.print(Integer.valueOf(0), 13); // Valor Outros Descontos
                txt.print(Integer.valueOf(0), 13); // Valor iof
            }
            Ab80 ab80 = da02.getAb80ByDa02ent();
            Aa80 aa80 = ab80.getAa80();
            txt.print(aa80.getAa80ti().intValue() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(aa80.getAa80ni()), 14, (char) 48, true);
            txt.print(aa80.getAa80nome(), 40, true, true);
            Long eaid = ea01Dao.findByDocFinanceiro(da02.getDa02id());
            Ea012 ea012 = eaid == null ? null : ea012Dao.findByUniqueKey(eaid);
            // Endereço do documento fiscal > Endereço de cobrança da entidade do título > Endereço do aa80 da entidade do título
            if (ea012 != null && ea012.getEa012cendereco() != null) {
                // The street field is 38 characters in this layout, followed by 2 blanks, against
                // 40 plus 3 in layout110.
                txt.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 38, true, true);
                txt.print(StringUtils.space(2));// Filtro e completar Nº c/ brancos
                txt.print(ea012.getEa012cbairro(), 12, true, true);
                txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, (char) 48, true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true); // Abreviado
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : (ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf()), 2, true, true);
            } else if (ab80.getAb80ccendereco() != null) {
                txt.print(ab80.getAb80ccnumero() == null ? ab80.getAb80ccendereco() : ab80.getAb80ccendereco() + "," + ab80.getAb80ccnumero(), 38, true, true);
                txt.print(StringUtils.space(2)); // Filtro e completar Nº c/ brancos
                txt.print(ab80.getAb80ccbairro(), 12, true, true);
                txt.print(ab80.getAa62ByAb80cccep() == null ? null : ab80.getAa62ByAb80cccep().getAa62cep(), 8, (char) 48, true);
                txt.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true); // Abreviado
                txt.print(ab80.getAa601ByAb80ccmunicipio() == null ? null : (ab80.getAa601ByAb80ccmunicipio().getAa60() == null ? null : ab80.getAa601ByAb80ccmunicipio().getAa60().getAa60uf()), 2, true, true);
            } else {
                txt.print(aa80.getAa80numero() == null ? aa80.getAa80endereco() : aa80.getAa80endereco() + "," + aa80.getAa80numero(), 38, true, true);
                txt.print(StringUtils.space(2)); // Filtro e completar Nº c/ brancos
                txt.print(aa80.getAa80bairro(), 12, true, true);
                txt.print(aa80.getAa62ByAa80cep() == null ? null : aa80.getAa62ByAa80cep().getAa62cep(), 8, (char) 48, true);
                txt.print(aa80.getAa601() == null ? null : aa80.getAa601().getAa601nome(), 15, true, true); // Abreviado
                txt.print(aa80.getAa601() == null ? null : (aa80.getAa601().getAa60() == null ? null : aa80.getAa601().getAa60().getAa60uf()), 2, true, true);
            }

            // The instruction message is 39 characters here, to make room for the currency, cheque
            // and account fields that follow.
            txt.print(parametros.get("1352"), 39, true, true); // Msg instrucao
            txt.print(parametros.get("1391"), 1); // Tipo de moeda
            txt.print(parametros.get("1392"), 2); // Aplicacao dos Cheques
            txt.print(parametros.get("1394"), 1, (char) 48, true); // Conta conciliadora

            sequencia++;
            txt.print(Integer.valueOf(sequencia), 6); // Nº sequencial do registro
            // Captured before newLine so the stored history holds exactly the record just written
            // for this title.
            String linha = txt.getLastLine();
            txt.newLine();
            try {
                String historico = montarHistorico(ab45.getAb45id(), 1, da022.getDa022histrem(), linha);
                da022.setDa022dtrem(dtRemessa);
                da022.setDa022rem(nrRemessa);
                da022.setDa022histrem(historico);
                da022Dao.saveOrUpdate(da022);
            } catch (Exception e) {
                throw e;
            }
        }

        // Trailler
        super.setMensagem("Imprimindo Trailler");

        txt.print("9");
        txt.print(StringUtils.space(393));
        sequencia++;
        // Unlike layout110, no newLine is written after the trailer, so the file ends without a
        // line break after the "9" record.
        txt.print(Integer.valueOf(sequencia), 6);
    }
}
