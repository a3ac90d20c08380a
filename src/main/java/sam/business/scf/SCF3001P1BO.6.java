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

public class SCF3001P1BO extends ProcessoMultitec {

    private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
    private Ab451DAO ab451Dao = RootDAO.factory.getAb451DAO();

    private void layout041(TextFile textFile, List<Da02> listDac, Aa65 empresaLogada,
            Ab45 contaCorrente, Integer movimentoEnvio, Integer idRem, Date dtAtual,
            Map<String, String> hashParametros) throws Exception {

        // Layout 041 uses 6-digit dates (ddMMyy) throughout, including the header recording date.
        SimpleDateFormat dataNow = new SimpleDateFormat("ddMMyy");

        //Registro Header -----------------------------------------------------
        super.setMensagem("Imprimindo Header");

        textFile.print("0"); // Identificador do Registro Header
        textFile.print("1"); // Identificador do Arquivo Remessa
        textFile.print("REMESSA"); // Literal Remessa 7(07)
        textFile.print("01"); // Código do serviço

        textFile.print("COBRANCA", 15); // Literal Serviço

        textFile.print(contaCorrente.getAb45agencia(), 4, '0', true); // Código da agência
        textFile.print("00"); // Zeros
        textFile.print(contaCorrente.getAb45conta(), 5, '0', true); // Conta corrente
        textFile.print(contaCorrente.getAb45digconta(), 1, '0', true); // DAC
        textFile.print(StringUtils.space(8));
        textFile.print(empresaLogada.getAa65rs(), 30, true, true); // Nome da empresa
        textFile.print("042"); // Código do banco
        textFile.print("BANCO JSAFRA", 15); // Literal do banco
        textFile.print(dataNow.format(new Date())); // Data da gravação
        textFile.print(StringUtils.space(294));
        textFile.print("000001"); // Número sequencial do registro
        textFile.newLine();

        //Registro Detalhe ----------------------------------------------------
        super.setMensagem("Imprimindo Detalhe");
        Ab80 emp;
        Aa80 person;
        String enderecoCompleto;
        Ea012 ea012VO;
        // This parameter lookup is done once per file and reused for every title. Its numeric key
        // arguments are passed through as they stand.
        Ab451 ab451VO = ab451Dao.findByUniqueKey(contaCorrente.getAb45id(), 1, 148, 0);
        Long idEa01;
        // The counter starts at 1 because the header already used sequence 000001. The first
        // detail line is numbered 2 and the trailer is numbered detail count plus 2.
        int contaLinha = 1;
        
        for (Da02 dac : listDac) {
            textFile.print("1"); // Identificador do tipo de registro
            // An Aa65ti value of 0 prints code "02" and any other value prints "01". Layout 042
            // uses the single-digit "2"/"1" for the same test.
            textFile.print((empresaLogada.getAa65ti() == 0) ? "02" : "01");
            textFile.print(StringUtils.filtrarNumeros(empresaLogada.getAa65ni()), 14, '0', true);
            textFile.print(contaCorrente.getAb45agencia(), 4, '0', true); // Código da agência
            textFile.print("00"); // Zeros
            textFile.print(contaCorrente.getAb45conta(), 5, '0', true); // Conta corrente
            textFile.print(contaCorrente.getAb45digconta(), 1, '0', true); // DAC
            textFile.print(StringUtils.space(4));
            textFile.print(0, 4); // Taxa CSB

            // The "id;movimento" pair written here is the company control field. It is the only
            // key in the record that ties a line back to the Da02 document and the movement that
            // produced it.
            textFile.print(dac.getDa02id() + ";" + movimentoEnvio, 25); // Controle da empresa

            Da022 da022 = da022Dao.findByDoctoAndMovimento(dac.getDa02id(), movimentoEnvio);
            // The file cannot be produced without the bank integration row for this movement. A
            // missing row aborts generation with a validation message that names the document
            // number and installment.
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + movimentoEnvio +
                        " para o documento número: " + dac.getDa02num() + " parcela: " + dac.getDa02parcela() + " não foi encontrada.");
            }
            // The check digit, when present, is appended to the nosso número before the value is
            // cut to 8 positions. Both parts must therefore fit the width together.
            textFile.print(
                    (da022.getDa022dvnossonum() == null)
                            ? da022.getDa022nossonum()
                            : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 8); // Nosso número

            textFile.print(0, 13);
            textFile.print(hashParametros.get("184"), 3, '0', true); // Banco cobrador
            textFile.print(StringUtils.space(21));
            textFile.print("I"); // Identificador do título
            textFile.print(hashParametros.get("1109"), 2, '0', true); // Código da espécie do título
            textFile.print(seuNumero(dac.getDa02num(), dac.getDa02parcela()), 10); // Seu número (da empresa)
            textFile.print(dataNow.format(dac.getDa02dtvcton())); // Data do vencimento
            // Cents are truncated, not rounded, by intValue; a value of 12.345 becomes 1234. The
            // int cast overflows above about 21 million in currency units, so larger amounts would
            // print a wrong figure.
            textFile.print((int) (dac.getDa02valor().multiply(100.0).intValue()), 13); // Valor do título
            textFile.print("042"); // Código do banco cobrador
            textFile.print(hashParametros.get("1143"), 5, '0', true); // Agência cobradora

            // Espécie do Título
            textFile.print(conteudoDinamicoParametro(hashParametros.get("1148"), ab451VO, dac.getAb15().getAb15codigo()), 2);

            textFile.print(hashParametros.get("1150"), 1); // Aceite
            textFile.print(dataNow.format(dac.getDa02dtemis()));
            textFile.print(hashParametros.get("1157"), 2); // Instrução 1
            textFile.print(hashParametros.get("1159"), 2); // Instrução 2
            textFile.print((int) (dac.getDa02juros().multiply(100.0).intValue()), 13); // Juros dia
            // A missing discount date is written as zeros so the 6-position date field keeps its
            // width.
            textFile.print((dac.getDa02dtlimdesc() == null) ? "000000" : dataNow.format(dac.getDa02dtlimdesc())); // Data limite desconto
            // abs() is applied because the discount may be stored as a negative amount. The field
            // always receives a non-negative cent count, for example -5.00 prints as 500.
            textFile.print((int) (dac.getDa02desconto().multiply(100.0).abs().intValue()), 13); // Valor desconto
            textFile.print(0, 13); // Valor IOF
            textFile.print(0, 13); // Outros descontos

            emp = dac.getAb80ByDa02ent();
            person = emp.getAa80();
            // Any nonzero Aa80ti value is treated the same as 1.
            textFile.print((person.getAa80ti() == 0) ? "02" : "01"); // Tipo de inscrição do sacado
            textFile.print(StringUtils.filtrarNumeros(person.getAa80ni()), 14, '0', true); // Número de inscrição do sacado

            textFile.print(person.getAa80nome(), 30, true, true); // Nome do Sacado
            textFile.print(StringUtils.space(10)); // Branco

            //Endereço do sacado
            idEa01 = ea01Dao.findByDocFinanceiro(dac.getDa02id());
            // A shipping address is used only when an Ea01 exists for the document and its Ea012
            // has a street set. Otherwise the code falls back to the Ab80 billing address and then
            // to the Aa80 person address.
            ea012VO = (idEa01 == null) ? null : ea012Dao.findByUniqueKey(idEa01);

            // A new builder is created per document so address text from the previous title never
            // leaks into the next one.
            StringBuilder builder = new StringBuilder();

            // Each address branch must write exactly 40+12+8+15+2 positions. This keeps the fields
            // after the address aligned whichever branch runs.
            if (ea012VO != null && ea012VO.getEa012cendereco() != null) {
                possuiEntrega:
                {
                    builder.append(ea012VO.getEa012cendereco());
                    if (ea012VO.getEa012cnumero() != null) {
                        builder.append("," + ea012VO.getEa012cnumero());
                    }
                    if (ea012VO.getEa012ccomplem() != null) {
                        builder.append(" " + ea012VO.getEa012ccomplem());
                    }
                    enderecoCompleto = builder.toString();

                    textFile.print(enderecoCompleto, 40, true, true);
                    textFile.print(ea012VO.getEa012cbairro(), 12, true, true);
                    // A null CEP is passed to the zero-padded print, so the field keeps its 8
                    // positions.
                    textFile.print((ea012VO.getAa62ByEa012ccep() == null)
                            ? null
                            : ea012VO.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
                    textFile.print((ea012VO.getAa601ByEa012cmunicipio() == null)
                            ? null
                            : ea012VO.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
                    textFile.print((ea012VO.getAa601ByEa012cmunicipio() == null)
                            ? null
                            : (ea012VO.getAa601ByEa012cmunicipio().getAa60() == null)
                            ? null
                            : ea012VO.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
                }
            } else if (emp.getAb80ccendereco() != null) {
                possuiCobranca:
                {
                    builder.append(emp.getAb80ccendereco());
                    if (emp.getAb80ccnumero() != null) {
                        builder.append("," + emp.getAb80ccnumero());
                    }
                    if (emp.getAb80cccomplem() != null) {
                        builder.append(" " + emp.getAb80cccomplem());
                    }
                    enderecoCompleto = builder.toString();

                    textFile.print(enderecoCompleto, 40, true, true);
                    textFile.print(emp.getAb80ccbairro(), 12, true, true);
                    textFile.print((emp.getAa62ByAb80cccep() == null)
                            ? null
                            : emp.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
                    textFile.print((emp.getAa601ByAb80ccmunicipio() == null)
                            ? null
                            : emp.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
                    textFile.print((emp.getAa601ByAb80ccmunicipio() == null)
                            ? null
                            : (emp.getAa601ByAb80ccmunicipio().getAa60() == null)
                            ? null
                            : emp.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
                }
            } else {
                // This fallback does not check the street for null before appending it, unlike the
                // other two branches.
                builder.append(person.getAa80endereco());
                if (person.getAa80numero() != null) {
                    builder.append("," + person.getAa80numero());
                }
                if (person.getAa80complem() != null) {
                    builder.append(" " + person.getAa80complem());
                }
                enderecoCompleto = builder.toString();

                textFile.print(enderecoCompleto, 40, true, true);
                textFile.print(person.getAa80bairro(), 12, true, true);
                textFile.print((person.getAa62ByAa80cep() == null)
                        ? null
                        : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
                textFile.print((person.getAa601() == null)
                        ? null
                        : person.getAa601().getAa601nome(), 15, true, true);
                textFile.print((person.getAa601() == null)
                        ? null
                        : (person.getAa601().getAa60() == null)
                        ? null
                        : person.getAa601().getAa60().getAa60uf(), 2, true, true);
            }

            textFile.print(hashParametros.get("1352"), 30, true, true); // Sacador/Avalista
            textFile.print(hashParametros.get("1392"), 2, '0', true); // Número de dias de protesto
            textFile.print(StringUtils.space(1));
            // The pre-increment gives each detail line the next number after the header, so the
            // sequence stays continuous.
            textFile.print(++contaLinha, 6); // Número sequencial do registro

            // The line text is captured before newLine so the record just written can be stored in
            // the history. Moving this call after newLine would capture a different line.
            String ultimaLinhaInserida = textFile.getLastLine();
            textFile.newLine();

            // The catch only rethrows. Any failure in montarHistorico or saveOrUpdate stops the
            // whole file at the current document.
            try {
                String dc022Historico;

                // The record is persisted inside the loop, right after its line is written. An
                // exception in a later document leaves the earlier Da022 rows already stamped with
                // this remittance, date and history.
                dc022Historico = montarHistorico(contaCorrente.getAb45id(), 1, da022.getDa022histrem(), ultimaLinhaInserida);
                da022.setDa022dtrem(dtAtual);
                da022.setDa022rem(idRem);
                da022.setDa022histrem(dc022Historico);
                da022Dao.saveOrUpdate(da022);

            } catch (Exception e) {
                throw e;
            }
        }

        //Registro Trailler ---------------------------------------------------
        super.setMensagem("Imprimindo Trailler");
        textFile.print("9");
        textFile.print(StringUtils.space(393));
        // The trailer takes the next number after the last detail line. With an empty list it is
        // 000002.
        textFile.print(++contaLinha, 6); // Número sequencial do registro
        textFile.newLine();

    }

    private void layout042(TextFile textFile, List<Da02> listDac, Aa65 empresaLogada,
            Ab45 contaCorrente, Integer movimentoEnvio, Integer idRem, Date dtAtual,
            Map<String, String> hashParametros) throws Exception {

        // Layout 042 writes 8-digit dates and a separate 6-digit time in the header.
        SimpleDateFormat dataNow = new SimpleDateFormat("ddMMyyyy");
        SimpleDateFormat horaNow = new SimpleDateFormat("HHmmss");

        //Registro Header -----------------------------------------------------
        super.setMensagem("Imprimindo Header Arquivo");
        textFile.print("422"); // Código do banco na câmara de compensação
        textFile.print(0, 4); // Lote de serviço
        textFile.print("0"); // Tipo de registro
        textFile.print(StringUtils.space(9));
        // A value of 0 gives code "2" and anything else gives "1". The same test is reused for the
        // payer in the Q segment.
        textFile.print((empresaLogada.getAa65ti() == 0) ? "2" : "1"); // Tipo de inscrição da empresa
        textFile.print(StringUtils.filtrarNumeros(empresaLogada.getAa65ni()), 14, '0', true); // Número de inscrição da empresa
        textFile.print(hashParametros.get("033"), 20);  // Código de transmissão

        textFile.print(contaCorrente.getAb45agencia(), 5, '0', true); // Código da agência
        textFile.print(contaCorrente.getAb45digagencia(), 1);
        textFile.print(contaCorrente.getAb45conta(), 12, '0', true); // Conta corrente
        textFile.print(contaCorrente.getAb45digconta(), 1);
        textFile.print(StringUtils.space(1));

        textFile.print(empresaLogada.getAa65rs(), 30, true, true); // Nome da empresa
        textFile.print("BANCO SAFRA S/A", 30); // Nome do banco

        textFile.print(StringUtils.space(10)); // Uso do FEBRABAN
        textFile.print("1"); // Código do arquivo
        textFile.print(dataNow.format(new Date())); // Data da gravação
        textFile.print(horaNow.format(new Date())); // Hora de gravação
        textFile.print("000001"); // Número sequencial do arquivo

        textFile.print("087"); // Número da versão do layout do arquivo
        textFile.print("01600"); // Densidade gravação do arquivo
        textFile.print(StringUtils.space(20)); // B branco

        textFile.print(StringUtils.space(20));
        textFile.print(StringUtils.space(29));
        textFile.newLine();

        //Registro Header-Lote ------------------------------------------------
        super.setMensagem("Imprimindo Header Lote");
        textFile.print("422"); // Código do banco na câmara de compensação
        textFile.print(1, 4); // Lote de serviço
        textFile.print("1"); // Tipo de registro
        textFile.print("R"); // Tipo da operação
        textFile.print("01"); // Tipo do serviço
        textFile.print(StringUtils.space(2));
        textFile.print("045"); // Número da versão do layout do arquivo
        textFile.print(StringUtils.space(1));
        textFile.print((empresaLogada.getAa65ti() == 0) ? "2" : "1"); // Tipo de inscrição da empresa
        // The company registration is padded to 15 positions in the batch header, against 14 in
        // the file header.
        textFile.print(StringUtils.filtrarNumeros(empresaLogada.getAa65ni()), 15, '0', true); // Número de inscrição da empresa
        textFile.print(hashParametros.get("033"), 20);  // Código de transmissão

        textFile.print(contaCorrente.getAb45agencia(), 5, '0', true); // Código da agência
        textFile.print(contaCorrente.getAb45digagencia(), 1);
        textFile.print(contaCorrente.getAb45conta(), 12, '0', true); // Conta corrente
        textFile.print(contaCorrente.getAb45digconta(), 1);

        textFile.print(StringUtils.space(1));

        textFile.print(empresaLogada.getAa65rs(), 30, true, true); // Nome da empresa
        textFile.print(hashParametros.get("1104"), 40);  // Mensagem 1
        textFile.print(hashParametros.get("1144"), 40);  // Mensagem 2

        // The remittance id is written as the 8-position file sequence number.
        textFile.print(idRem, 8); // Número da remessa/retorno
        textFile.print(dataNow.format(new Date())); // Data da gravação
        textFile.print(0, 8); // Data do crédito

        textFile.print(StringUtils.space(33));

        textFile.newLine();

        //Registros Detalhe ---------------------------------------------------
        super.setMensagem("Imprimindo Detalhe");
        Ab80 emp;
        String enderecoCompleto;
        Ea012 ea012VO;
        Aa80 person;
        Long idEa01;
        // This parameter is looked up with different key numbers than in layout 041, and it is
        // used for the title type field.
        Ab451 ab451VO = ab451Dao.findByUniqueKey(contaCorrente.getAb45id(), 3, 107, 0);
        // The counter here counts segments, not titles. Each title adds two, one for P and one for
        // Q, so 3 titles end at 6.
        int contaLinha = 0;
        for (Da02 dac : listDac) {

            //Segmento P ------------------------------------------------------
            textFile.print("422"); // Código do banco na câmara de compensação
            textFile.print("0001"); // Lote de serviço
            textFile.print("3"); // Tipo de registro
            // The P segment takes the odd numbers 1, 3, 5 and so on, and its matching Q segment
            // takes the following even number.
            textFile.print(++contaLinha, 5); // Número sequencial do registro
            textFile.print("P"); // Código do segmento do registro detalhe
            textFile.print(StringUtils.space(1));
            textFile.print("01"); // Código de movimento

            textFile.print(contaCorrente.getAb45agencia(), 5, '0', true); // Código da agência
            textFile.print(contaCorrente.getAb45digagencia(), 1);
            textFile.print(contaCorrente.getAb45conta(), 12, '0', true); // Conta corrente
            textFile.print(contaCorrente.getAb45digconta(), 1);
            textFile.print(StringUtils.space(1));

            // The same integration row lookup used in layout 041 is repeated here. A missing row
            // aborts generation with a message naming the document and installment.
            Da022 da022 = da022Dao.findByDoctoAndMovimento(dac.getDa02id(), movimentoEnvio);
            if (da022 == null) {
                throw new ValidacaoException("A integração bancária do movimento " + movimentoEnvio +
                        " para o documento número: " + dac.getDa02num() + " parcela: " + dac.getDa02parcela() + " não foi encontrada.");
            }
            // Nosso número plus its check digit is cut to 9 positions here, against 8 in layout
            // 041.
            textFile.print(
                    (da022.getDa022dvnossonum() == null)
                            ? da022.getDa022nossonum()
                            : (da022.getDa022nossonum() + da022.getDa022dvnossonum()), 9); // Nosso número

            textFile.print(StringUtils.space(11));
            textFile.print(hashParametros.get("358"), 1, '0', true); // Carteira de cobrança
            textFile.print(hashParametros.get("359"), 1, '0', true); // Forma de cadastramento
            textFile.print(hashParametros.get("360"), 1);

            textFile.print(hashParametros.get("361"), 1, '0', true); // Carteira de cobrança
            textFile.print(hashParametros.get("362"), 1);
            textFile.print(seuNumero(dac.getDa02num(), dac.getDa02parcela()), 15); // Seu número (da empresa)
            textFile.print(dataNow.format(dac.getDa02dtvcton())); // Data do vencimento
            // Amounts are converted to cents by truncation, the same as in layout 041, but here
            // they fill 15 positions.
            textFile.print((int) (dac.getDa02valor().multiply(100.0).intValue()), 15); // Valor do título

            textFile.print(contaCorrente.getAb45agencia(), 5, '0', true); // Código da agência
            textFile.print(StringUtils.space(1));

            // Espécie do Título
            textFile.print(conteudoDinamicoParametro(hashParametros.get("3107"), ab451VO, dac.getAb15().getAb15codigo()), 2, '0', true);
            textFile.print(hashParametros.get("3109"), 1); // Identificação Título Empresa

            textFile.print(dataNow.format(dac.getDa02dtemis())); // Data emissao do título

            textFile.print("1"); // Código do juros
            // The interest start date reuses the due date.
            textFile.print(dataNow.format(dac.getDa02dtvcton()));
            textFile.print((int) (dac.getDa02juros().multiply(100.0).intValue()), 15); // Valor/Taxa juros

            textFile.print("1"); // Código do desconto
            // A missing discount date becomes eight zeros, matching the 8-digit date format used
            // in this layout.
            textFile.print((dac.getDa02dtlimdesc() == null) ? "00000000" : dataNow.format(dac.getDa02dtlimdesc())); // Data limite desconto
            textFile.print((int) (dac.getDa02desconto().multiply(100.0).abs().intValue()), 15); // Valor desconto
            textFile.print(0, 15); // Valor IOF
            textFile.print(0, 15); // Abatimento

            textFile.print(dac.getDa02id() + ";" + movimentoEnvio, 25); // Controle da empresa

            textFile.print(hashParametros.get("3221"), 1, '0', true); // Código de protesto
            textFile.print(hashParametros.get("3222"), 2, '0', true); // Prazo para o protesto
            textFile.print(hashParametros.get("3224"), 1, '0', true); //Código para Impressão de Aviso de Cobrança
            textFile.print(hashParametros.get("3225"), 3, '0', true); //Quantidade de dias para Impressão do Aviso de Cobrança

            textFile.print("09"); // Código da moeda
            textFile.print(0, 10); // Nº do contrato da operação de créd
            textFile.print(StringUtils.space(1));

            // The P line is captured before newLine, for the same reason as in layout 041.
            String ultimaLinhaInserida = textFile.getLastLine();
            textFile.newLine();

            try {
                String dc022Historico;

                // The P segment, not the Q segment, is stored in the history. It is saved before Q
                // is written, so a failure while building Q leaves this row already stamped.
                dc022Historico = montarHistorico(contaCorrente.getAb45id(), 1, da022.getDa022histrem(), ultimaLinhaInserida);
                da022.setDa022dtrem(dtAtual);
                da022.setDa022rem(idRem);
                da022.setDa022histrem(dc022Historico);
                da022Dao.saveOrUpdate(da022);

            } catch (Exception e) {
                throw e;
            }

            //Segmento Q ------------------------------------------------------
            super.setMensagem("Imprimindo Detalhe");
            textFile.print("422"); // Código do banco na câmara de compensação
            textFile.print(1, 4); // Lote de serviço
            textFile.print("3"); // Tipo de registro
            // This increment must stay paired with the P increment. Dropping it would break the
            // numbering of every following segment and the trailer count.
            textFile.print(++contaLinha, 5); // Número sequencial do registro
            textFile.print("Q"); // Código do segmento do registro detalhe
            textFile.print(StringUtils.space(1));
            textFile.print("01"); // Código de movimento

            emp = dac.getAb80ByDa02ent();
            person = emp.getAa80();
            textFile.print((person.getAa80ti() == 0) ? "2" : "1"); // Tipo de inscrição do sacado
            textFile.print(StringUtils.filtrarNumeros(person.getAa80ni()), 15, '0', true); // Número de inscrição do sacado

            textFile.print(person.getAa80nome(), 40, true, true); // Nome do Sacado

            //Endereço do sacado
            idEa01 = ea01Dao.findByDocFinanceiro(dac.getDa02id());
            ea012VO = (idEa01 == null) ? null : ea012Dao.findByUniqueKey(idEa01);

            if (ea012VO != null && ea012VO.getEa012cendereco() != null) {
                possuiEntrega:
                {
                    // Unlike layout 041, this layout ignores the address complement and joins only
                    // the street and the number.
                    enderecoCompleto = (ea012VO.getEa012cnumero() == null) ? ea012VO.getEa012cendereco() : (ea012VO.getEa012cendereco() + "," + ea012VO.getEa012cnumero());

                    textFile.print(enderecoCompleto, 40, true, true);
                    // The neighborhood is 15 positions in this layout, against 12 in layout 041.
                    textFile.print(ea012VO.getEa012cbairro(), 15, true, true);
                    textFile.print((ea012VO.getAa62ByEa012ccep() == null)
                            ? null
                            : ea012VO.getAa62ByEa012ccep().getAa62cep(), 8, '0', true);
                    textFile.print((ea012VO.getAa601ByEa012cmunicipio() == null)
                            ? null
                            : ea012VO.getAa601ByEa012cmunicipio().getAa601nome(), 15, true, true);
                    textFile.print((ea012VO.getAa601ByEa012cmunicipio() == null)
                            ? null
                            : (ea012VO.getAa601ByEa012cmunicipio().getAa60() == null)
                            ? null
                            : ea012VO.getAa601ByEa012cmunicipio().getAa60().getAa60uf(), 2, true, true);
                }
            } else if (emp.getAb80ccendereco() != null) {
                possuiCobranca:
                {
                    enderecoCompleto = (emp.getAb80ccnumero() == null) ? emp.getAb80ccendereco() : (emp.getAb80ccendereco() + "," + emp.getAb80ccnumero());

                    textFile.print(enderecoCompleto, 40, true, true);
                    textFile.print(emp.getAb80ccbairro(), 15, true, true);
                    textFile.print((emp.getAa62ByAb80cccep() == null)
                            ? null
                            : emp.getAa62ByAb80cccep().getAa62cep(), 8, '0', true);
                    textFile.print((emp.getAa601ByAb80ccmunicipio() == null)
                            ? null
                            : emp.getAa601ByAb80ccmunicipio().getAa601nome(), 15, true, true);
                    textFile.print((emp.getAa601ByAb80ccmunicipio() == null)
                            ? null
                            : (emp.getAa601ByAb80ccmunicipio().getAa60() == null)
                            ? null
                            : emp.getAa601ByAb80ccmunicipio().getAa60().getAa60uf(), 2, true, true);
                }
            } else {
                enderecoCompleto = (person.getAa80numero() == null) ? person.getAa80endereco() : (person.getAa80endereco() + "," + person.getAa80numero());

                textFile.print(enderecoCompleto, 40, true, true);
                textFile.print(person.getAa80bairro(), 15, true, true);
                textFile.print((person.getAa62ByAa80cep() == null)
                        ? null
                        : person.getAa62ByAa80cep().getAa62cep(), 8, '0', true);
                textFile.print((person.getAa601() == null)
                        ? null
                        : person.getAa601().getAa601nome(), 15, true, true);
                textFile.print((person.getAa601() == null)
                        ? null
                        : (person.getAa601().getAa60() == null)
                        ? null
                        : person.getAa601().getAa60().getAa60uf(), 2, true, true);
            }

            textFile.print(0, 16); // Informações EDI

            textFile.print(StringUtils.space(40)); // Sacador avalista

            textFile.print(hashParametros.get("4210"), 3, '0', true); // Código compensação do sacador/avalista
            textFile.print(StringUtils.space(20));

            textFile.print(StringUtils.space(8));

            textFile.newLine();
        }

        //Registro Trailler-Lote ----------------------------------------------
        super.setMensagem("Imprimindo Trailler Lote");
        textFile.print("422"); // Código do banco na câmara de compensação
        textFile.print("0001"); // Lote de serviço
        textFile.print("5"); // Tipo de registro
        textFile.print(StringUtils.space(9));
        // The batch count is written as contaLinha minus 1, so 3 titles (6 segments) print 5. An
        // empty list prints -1.
        textFile.print(contaLinha - 1, 6); // Quantidade de registros do lote
        textFile.print(0, 6); // Quantidade de títulos em cobrança
        textFile.print(0, 17); // Valor total dos títulos em carteiras

        textFile.print(0, 6);   // Quantidade títulos em cobrança
        textFile.print(0, 17); // Valor total dos títulos em carteiras

        textFile.print(0, 6);
        textFile.print(0, 17);

        textFile.print(0, 6);   // Quantidade títulos em cobrança
        textFile.print(0, 17); // Valor total dos títulos em carteiras

        textFile.print(StringUtils.space(8));
        textFile.print(StringUtils.space(117));
        textFile.newLine();

        //Registro Trailler ---------------------------------------------------
        super.setMensagem("Imprimindo Trailler Lote");
        textFile.print("422"); // Código do banco na câmara de compensação
        textFile.print("9999"); // Lote de serviço
        textFile.print("9"); // Identificador do registro
        textFile.print(StringUtils.space(9));

        // The file trailer writes zero counts, while the batch trailer writes a real count.
        textFile.print(0, 6); // Quantidade de registros do lote
        textFile.print(0, 6); // Quantidade de contas p/conciliação
        textFile.print(0, 6);

        textFile.print(StringUtils.space(205));

        textFile.newLine();
    }
}
