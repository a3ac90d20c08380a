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
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;
import sam.vo.srf.Ea012;

public class SCF3001P1BO extends ProcessoMultitec {
    private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
    private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();

    /**
     * CNAB 400.
     */
    private void layout050(TextFile txt, List<Da02> titulos, Aa65 empresa, Ab45 conta, Integer movimento, Integer numRemessa, Date dtRemessa, Map<String, String> campos) throws Exception {
        // SimpleDateFormat is created per call and never shared, so concurrent calls do not
        // interfere. The ddMMyy pattern gives six characters, for example 05031 for 5 March 2024
        // becomes 050324.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
        //Montando HEADER
        super.setMensagem("Imprimindo Header");
        // Every record in this layout is 400 characters. The header adds up as
        // 1+1+7+2+15+11+9+30+3+7+8+6+5+3+286+6 = 400, so changing any width means changing the
        // filler to match.
        txt.print("0");
        txt.print("1");
        txt.print("REMESSA");
        txt.print("01");
        txt.print("COBRANCA", 15);
        txt.print(campos.get("027"), 11, '0', true);
        txt.print(StringUtils.space(9));
        // Nome da empresa
        txt.print(empresa.getAa65rs(), 30, true, true);
        // Código e nome do banco
        txt.print("033");
        txt.print("BANESPA");
        txt.print(StringUtils.space(8));
        // Data de geração do arquivo
        txt.print(sdf.format(new Date()));
        txt.print("01600");
        txt.print("BPI");
        txt.print(StringUtils.space(286));
        // Sequencial do registro
        txt.print("000001");
        txt.newLine();

        super.setMensagem("Imprimindo Detalhe");
        // Looked up once per account, outside the loop. It is passed to each title's parameter
        // resolution, together with that title's code.
        Ab451 ab451Ex = ab451Dao.findByUniqueKey(conta.getAb45id(), 1, 148, 0);

        // Starts at 1 because the header already took sequence 000001. Each detail increments it
        // before printing, so the first detail is 000002.
        int sequencial = 1;
        for (Da02 da02 : titulos) {
            // ---------------------------------------------
            // DETALHE
            // ---------------------------------------------
            txt.print("1");
            // Tipo de inscrição da empresa
            txt.print(empresa.getAa65ti() == 0 ? "02" : "01");
            // CNPJ/CPF da empresa
            txt.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
            txt.print(campos.get("118"), 11, '0', true);
            txt.print(StringUtils.space(9));
            // The title id and the movement, separated by a semicolon, fill the 25-character
            // control field. This ties a bank return back to the same Da02 and movement.
            txt.print(da02.getDa02id() + ";" + movimento, 25);
            txt.print(conta.getAb45agencia(), 3, '0', true);
            // A title with no bank integration row for this movement stops the whole file with
            // ValidacaoException. Earlier titles in the loop have already been saved with this
            // remittance.
            Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
            }
            // The check digit, when present, is appended to the nosso número before the
            // 7-character cut.
            txt.print((da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : da022.getDa022nossonum() + da022.getDa022dvnossonum()), 7);
            txt.print(StringUtils.space(10));
            txt.print(StringUtils.space(25));
            txt.print(campos.get("1108"), 1, '0', true);

            txt.print(campos.get("1109"), 2, '0', true);

            txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10);
            // Vencimento
            txt.print(sdf.format(da02.getDa02dtvcton()));
            // Valor do título
            txt.print(da02.getDa02valor().multiply(100.0).intValue(), 13);
            txt.print("033");
            txt.print("00000");
            txt.print(conteudoDinamicoParametro(campos.get("1148"), ab451Ex, da02.getAb15().getAb15codigo()), 2, '0', true);
            txt.print(campos.get("1150"), 1);
            // Emissão
            txt.print(sdf.format(da02.getDa02dtemis()));
            txt.print(campos.get("1157"), 2, '0', true);
            txt.print(campos.get("1159"), 2, '0', true);
            // Juros
            txt.print(da02.getDa02juros().multiply(100.0).intValue(), 13);
            // Data limite do desconto
            txt.print((da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc())));
            // Valor do desconto
            txt.print(da02.getDa02desconto().multiply(100.0).abs().intValue(), 13);
            txt.print(0, 13);

            txt.print(0, 13);

            // Sacado
            Ab80 entity = da02.getAb80ByDa02ent();
            Aa80 person = entity.getAa80();
            txt.print(person.getAa80ti() == 0 ? "02" : "01");
            txt.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true);
            txt.print(person.getAa80nome(), 40, true, true);
            // The address comes from the first source that has a street. The order is the Ea012
            // row for the document's destination, then the Ab80 charge address, then the person's
            // own address. Within each source, the number follows a comma and the complement
            // follows a space.
            Long destinatario = ea01Dao.findByDocFinanceiro(da02.getDa02id());

            Ea012 ea012 = destinatario == null ? null : ea012Dao.findByUniqueKey(destinatario);

            StringBuilder end = new StringBuilder();

            if (ea012 != null && ea012.getEa012cendereco() != null) {
                end.append(ea012.getEa012cendereco());
                if (ea012.getEa012cnumero() != null) {
                    end.append("," + ea012.getEa012cnumero());
                }
                if (ea012.getEa012ccomplem() != null) {
                    end.append(" " + ea012.getEa012ccomplem());
                }
                txt.print(end.toString(), 40, true, true);
                txt.print(ea012.getEa012cbairro(), 12, true, true);
                txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
            } else {
                if (entity.getAb80ccendereco() != null) {
                    end.append(entity.getAb80ccendereco());
                    if (entity.getAb80ccnumero() != null) {
                        end.append("," + entity.getAb80ccnumero());
                    }
                    if (entity.getAb80cccomplem() != null) {
                        end.append(" " + entity.getAb80cccomplem());
                    }
                    txt.print(end.toString(), 40, true, true);
                    txt.print(entity.getAb80ccbairro(), 12, true, true);
                    txt.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
                    txt.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
                    txt.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
                } else {
                    end.append(person.getAa80endereco());
                    if (person.getAa80numero() != null) {
                        end.append("," + person.getAa80numero());
                    }
                    if (person.getAa80complem() != null) {
                        end.append(" " + person.getAa80complem());
                    }
                    txt.print(end.toString(), 40, true, true);
                    txt.print(person.getAa80bairro(), 12, true, true);
                    txt.print(person.getAa62ByAa80cep() == null ? null : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
                    txt.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(), 15, true, true);
                    txt.print(person.getAa601() == null ? null : person.getAa601().getAa60() == null ? null : person.getAa601().getAa60().getAa60uf(), 2, true, true);
                }
            }

            txt.print(campos.get("1352"), 40, true, true);
            txt.print(campos.get("1392"), 2);
            txt.print(StringUtils.space(1));
            sequencial++;
            txt.print(sequencial, 6);

            // The line is captured before newLine(), so the saved history holds exactly this
            // detail record.
            String linhaTrabalho = txt.getLastLine();
            txt.newLine();
            try {
                // Persistence happens after each record is written. The exception is rethrown
                // unchanged, so a save failure ends the file with the earlier titles already
                // updated.
                String histrem = montarHistorico(conta.getAb45id(), 1, da022.getDa022histrem(), linhaTrabalho);
                da022.setDa022dtrem(dtRemessa);
                da022.setDa022rem(numRemessa);
                da022.setDa022histrem(histrem);
                da022Dao.saveOrUpdate(da022);
            } catch (Exception e) {
                throw e;
            }
        }

        // ---------------------------------------------
        // TRAILLER
        // ---------------------------------------------
        super.setMensagem("Imprimindo Trailler");
        // Trailer: 1+393+6 = 400. Its sequence is one past the last detail.
        txt.print("9");
        txt.print(StringUtils.space(393));
        sequencial++;
        txt.print(sequencial, 6);
        txt.newLine();
    }

    /**
     * CNAB 400.
     */
    private void layout060(TextFile txt, List<Da02> titulos, Aa65 empresa, Ab45 conta, Integer movimento, Integer numRemessa, Date dtRemessa, Map<String, String> campos) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
        // Montando HEADER
        super.setMensagem("Imprimindo Header");

        txt.print("0");
        // The header adds up as 1+25+1+4+1+7+7+30+3+15+6+8+286+6 = 400 characters.
        txt.print("1REMESSA01COBRANCA", 25);
        txt.print("0");
        // Agência
        txt.print(conta.getAb45agencia(), 4, '0', true);
        txt.print("0");
        // Número da conta corrente
        txt.print(conta.getAb45conta(), 7, '0', true);
        txt.print(StringUtils.space(7));
        // Nome da empresa
        txt.print(empresa.getAa65rs(), 30, true, true);
        // Código e nome do banco
        txt.print("356");
        txt.print("BANCO REAL", 15);
        // Data de geração do arquivo DDMMAA
        txt.print(sdf.format(new Date()));
        txt.print("01600BPI");
        txt.print(StringUtils.space(286));
        // Sequencial do registro
        txt.print("000001");
        txt.newLine();

        super.setMensagem("Imprimindo Detalhe");

        Ab451 ab451Ex = ab451Dao.findByUniqueKey(conta.getAb45id(), 1, 148, 0);

        // The sequence counts the header, the details and the optional message records alike. Each
        // record increments it before printing.
        int seq = 1;
        // This sums the raw title values. It is converted to cents only once, in the trailer.
        Decimal totInt = new Decimal(0);
        for (Da02 da02 : titulos) {
            txt.print("1");
            // Tipo de inscrição da empresa
            txt.print(empresa.getAa65ti().intValue() == 0 ? "02" : "01");
            // CNPJ da empresa
            txt.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
            txt.print("0");
            // Agência
            txt.print(conta.getAb45agencia(), 4, '0', true);
            txt.print("0");
            // Número da conta corrente
            txt.print(conta.getAb45conta(), 7, '0', true);
            txt.print(StringUtils.space(7));
            // Número do título

            txt.print(da02.getDa02id() + ";" + movimento, 25);
            txt.print("00");

            Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), movimento);
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + movimento + " para o documento número: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela() + " não foi encontrada.");
            }
            // Nosso número
            txt.print((da022.getDa022dvnossonum() == null ? da022.getDa022nossonum() : da022.getDa022nossonum() + da022.getDa022dvnossonum()), 7);

            txt.print(campos.get("172"), 1, '0', true);

            txt.print(campos.get("173"), 2, '0', true);

            // Código da multa
            Integer multip050 = StringUtils.filtrarNumeros(campos.get("175")).length() == 0 ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(campos.get("175")));
            txt.print(multip050, 1, '0', true);

            // Valor da multa: o do título quando não há código de multa
            Integer vrMul999 = StringUtils.filtrarNumeros(campos.get("176")).length() == 0 ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(campos.get("176")));
            // With fine code 0 the title's own fine is sent in cents. Any other code sends the
            // parameter value as given, without scaling.
            txt.print(multip050.equals(0) ? da02.getDa02multa().multiply(100.0).intValue() : vrMul999, 13);

            txt.print(StringUtils.space(7));

            txt.print(campos.get("196"), 9, '0', true);
            txt.print(StringUtils.space(1));
            txt.print(campos.get("1106"), 2, '0', true);
            txt.print(campos.get("1108"), 1, '0', true);
            txt.print(campos.get("1109"), 2, '0', true);

            // Seu número
            txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10);

            // Vencimento
            txt.print(sdf.format(da02.getDa02dtvcton()));

            // Valor do título
            txt.print(da02.getDa02valor().multiply(100.0).intValue(), 13);

            // Código do banco
            txt.print("356");
            txt.print(campos.get("1143"), 5, '0', true);
            txt.print(conteudoDinamicoParametro(campos.get("1148"), ab451Ex, da02.getAb15().getAb15codigo()), 2, '0', true);
            txt.print(campos.get("1150"), 1);
            // Emissão do título
            txt.print(sdf.format(da02.getDa02dtemis()));
            txt.print(campos.get("1157"), 2, '0', true);
            txt.print(StringUtils.space(2));

            // Código e valor dos juros: o do título quando não há código de juros
            Integer codJuros = StringUtils.filtrarNumeros(campos.get("1161")).length() == 0 ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(campos.get("1161")));
            txt.print(codJuros, 1, '0', true);

            Integer vrJuros = StringUtils.filtrarNumeros(campos.get("1162")).length() == 0 ? 0 : Integer.parseInt(StringUtils.filtrarNumeros(campos.get("1162")));
            // Same rule as the fine, but this field is 12 wide, not 13.
            txt.print(codJuros.equals(0) ? da02.getDa02juros().multiply(100.0).intValue() : vrJuros.intValue(), 12);

            // Data limite do desconto
            txt.print((da02.getDa02dtlimdesc() == null ? "000000" : sdf.format(da02.getDa02dtlimdesc())));
            // Valor do desconto
            txt.print(da02.getDa02desconto().multiply(100.0).abs().intValue(), 13);
            txt.print(0, 13);
            txt.print(0, 13);

            // ---------------------------------------------
            // Sacado
            Ab80 entity = da02.getAb80ByDa02ent();
            Aa80 person = entity.getAa80();
            txt.print(person.getAa80ti() == 0 ? "02" : "01");

            // CNPJ ou CPF; o CPF recebe zeros antes dos dígitos verificadores
            String cnpjECpf = StringUtils.filtrarNumeros(person.getAa80ni());
            // An 11-digit CPF is widened to 14 digits by inserting zeros before the two check
            // digits. For example 12345678901 becomes 12345678900001, so the 14-wide left padding
            // adds nothing. Other lengths are only padded on the left.
            if (person.getAa80ti() == 1 && cnpjECpf.length() == 11) {
                cnpjECpf = cnpjECpf.substring(0, 9) + "000" + cnpjECpf.substring(9, 11);
            }
            txt.print(cnpjECpf, 14, '0', true);

            // Nome do sacado
            txt.print(person.getAa80nome(), 40, true, true);

            // ---------------------------------------------
            // Endereço, bairro, CEP, cidade e estado do sacado
            Long destinatario = ea01Dao.findByDocFinanceiro(da02.getDa02id());

            Ea012 ea012 = destinatario == null ? null : ea012Dao.findByUniqueKey(destinatario);

            // The fallback order is the same as in layout050. Here the complement is not included.
            if (ea012 != null && ea012.getEa012cendereco() != null) {
                txt.print(ea012.getEa012cnumero() == null ? ea012.getEa012cendereco() : ea012.getEa012cendereco() + "," + ea012.getEa012cnumero(), 40, true, true);
                txt.print(ea012.getEa012cbairro(), 12, true, true);
                txt.print(ea012.getAa62ByEa012ccep() == null ? null : ea012.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
                txt.print(ea012.getAa601ByEa012cmunicipio() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60() == null ? null : ea012.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
            } else {
                if (entity.getAb80ccendereco() != null) {
                    txt.print(entity.getAb80ccnumero() == null ? entity.getAb80ccendereco() : entity.getAb80ccendereco() + "," + entity.getAb80ccnumero(), 40, true, true);
                    txt.print(entity.getAb80ccbairro(), 12, true, true);
                    txt.print(entity.getAa62ByAb80cccep() == null ? null : entity.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
                    txt.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
                    txt.print(entity.getAa601ByAb80ccmunicipio() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60() == null ? null : entity.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
                } else {
                    txt.print(person.getAa80numero() == null ? person.getAa80endereco() : person.getAa80endereco() + "," + person.getAa80numero(), 40, true, true);
                    txt.print(person.getAa80bairro(), 12, true, true);
                    txt.print(person.getAa62ByAa80cep() == null ? null :
                            person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);

                    txt.print(person.getAa601() == null ? null : person.getAa601().getAa601nome(), 15, true, true);
                    txt.print(person.getAa601() == null ? null : person.getAa601().getAa60() == null ? null : person.getAa601().getAa60().getAa60uf(), 2, true, true);
                }
            }

            // ---------------------------------------------
            txt.print(campos.get("1352"), 40, true, true);

            // ---------------------------------------------
            txt.print("0");
            txt.print(campos.get("1393"), 2, '0', true);

            // Sequencial do registro
            seq++;
            // totInt is summed only for detail records, not for message records.
            txt.print(seq, 6);
            totInt = totInt.sum(da02.getDa02valor());

            // The history keeps only the detail line. The message record written below is not part
            // of it.
            String linhaTrabalho = txt.getLastLine();
            txt.newLine();
            try {
                String histrem = montarHistorico(conta.getAb45id(), 1, da022.getDa022histrem(), linhaTrabalho);
                da022.setDa022dtrem(dtRemessa);
                da022.setDa022rem(numRemessa);
                da022.setDa022histrem(histrem);
                da022Dao.saveOrUpdate(da022);
            } catch (Exception e) {
                throw e;
            }

            // ---------------------------------------------
            // MENSAGEM
            // ---------------------------------------------
            if ((campos.get("826") != null && campos.get("826").length() > 0) || (campos.get("896") != null && campos.get("896").length() > 0) || (campos.get("8166") != null && campos.get("8166").length() > 0) || (campos.get("8236") != null && campos.get("8236").length() > 0) || (campos.get("8306") != null && campos.get("8306").length() > 0)) {
                txt.print("810");
                // Agência
                txt.print(conta.getAb45agencia(), 4, '0', true);
                txt.print("0");
                // Conta com dígito
                txt.print(conta.getAb45digconta() == null ? conta.getAb45conta() : conta.getAb45conta() + conta.getAb45digconta(), 7, '0', true);
                // Seu número
                txt.print(seuNumero(da02.getDa02num(), da02.getDa02parcela()), 10);

                // Linhas de mensagem
                txt.print(campos.get("826"), 69, true, true);
                txt.print(campos.get("895"), 1, true, true);
                txt.print(campos.get("896"), 69, true, true);
                txt.print(campos.get("8165"), 1, true, true);
                txt.print(campos.get("8166"), 69, true, true);
                txt.print(campos.get("8235"), 1, true, true);
                txt.print(campos.get("8236"), 69, true, true);
                txt.print(campos.get("8305"), 1, true, true);
                txt.print(campos.get("8306"), 69, true, true);
                txt.print(campos.get("8375"), 1, true, true);
                // EM BRANCO
                txt.print(StringUtils.space(19));
                // SEQ
                seq++;
                txt.print(seq, 6);
                txt.newLine();
            }
        }

        // ---------------------------------------------
        // TRAILLER
        // ---------------------------------------------
        super.setMensagem("Imprimindo Trailler");
        txt.print("9");
        // Quantidade de registros
        txt.print(seq - 1, 6);
        // Valor total da remessa
        txt.print(totInt.multiply(100.0).intValue(), 13);
        // Trailer: 1+6+13+374+6 = 400.
        txt.print(StringUtils.space(374));
        // Sequencial do registro
        seq++;
        txt.print(seq, 6);
        txt.newLine();
    }
}
