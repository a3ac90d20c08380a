/*
 * Writes fiscal documents (Ea01) to a fixed-width .txt file, emitting per document a 01 header, 02
 * installment records (or one placeholder), a 03 transport and charges record, one 04 record per
 * item and a 09 totals record. Amounts come from getValor on the document or item, using the
 * Integer code that the layout-51 map holds for each field key, and formatarValor turns each into
 * a zero-padded field. selecionarPedidos supplies the item order numbers for the header. All
 * validation runs before the file is created; writing happens inside a transaction that is
 * committed only after the file closes and rolled back on any exception.
 */
package sam.business.srf;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea012DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa85;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;

public class SRF0290BO extends ProcessoMultitec {
    /**
     * DAO for Ea012, the transport data of a document; it is looked up once per document by its
     * Ea01 id and used in the 01 and 03 records.
     */
    private Ea012DAO transporteDao = RootDAO.factory
            .getEa012DAO();

    /**
     * The String parameters operacaoEnvio, operacaoRetorno, naturezaOperacao and
     * tipoDocumentoReceb are written verbatim into fixed widths (4, 5 and 11 in record 01, 4 in
     * record 03) without validation. A ValidacaoException is thrown, before any file is created,
     * when caminho is null or not an existing directory, when documentos is null or empty, or when
     * layout 51 has no value fields.
     */
    public void gerarArquivoINVOIC(
            String operacaoEnvio,
            String operacaoRetorno,
            String naturezaOperacao,
            String tipoDocumentoReceb, String caminho, String nome,
            List<Ea01> documentos) throws ThreadCanceladaException,
            Exception, ValidacaoException {
        try {
            if (caminho == null)
                throw new ValidacaoException(
                        "É necessário informar o diretório.");
            File diretorio = new File(caminho);
            // File.isDirectory also returns false for a path that does not exist, so a missing
            // directory is reported here with the "not a valid directory" message.
            if (!diretorio.isDirectory())
                throw new ValidacaoException(
                        "Diretório informado não é um diretório válido.");
            if (!diretorio.exists())
                throw new ValidacaoException("Diretório inexistente.");

            if (documentos == null || documentos.size() == 0) {
                throw new ValidacaoException(
                        "Nenhum documento foi informado para exportação.");
            }

            // Maps each layout field key, such as "04-BC-ICMS", to the Integer code handed to
            // getValor; a key absent from the map gives null for that lookup.
            Map valoresPorCampo = ProcessoMultitec.factory.getAb061BO()
                    .comporCposValoresByLayout(51);
            if (valoresPorCampo == null || valoresPorCampo.size() == 0) {
                throw new ValidacaoException(
                        "Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 51.");
            }

            // The active company fills the issuer fields of every 01 record: its EAN, NI, IE and
            // the state of its municipality.
            Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();

            // The three formatters give 12, 8 and 4 characters: date plus time for the emission
            // date, date only for the entry, delivery and installment due dates, and time only for
            // the entry hour.
            SimpleDateFormat dtHoraFormat = new SimpleDateFormat("yyyyMMddHHmm");
            SimpleDateFormat dtFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat hrFormat = new SimpleDateFormat("HHmm");

            // Declared outside the try so that the catch and finally blocks can reach it even when
            // opening the transaction fails.
            Transaction trans = null;
            try {
                // The name is upper-cased, so nome "invoic" in caminho "/tmp" gives
                // "/tmp/INVOIC.txt" where the separator is "/".
                String nomeArquivo = caminho + File.separator
                        + nome.toUpperCase() + ".txt";

                TextFile txtFile = new TextFile(nomeArquivo, false, "",
                        TextFile.TipoArquivo.ESCRITA);

                // The transaction is opened only after the output file exists and stays open for
                // the whole document loop.
                trans = super.openTransaction();
                trans.beginTransaction();

                try {
                    for (Ea01 fc : documentos) {
                        // Loaded before anything is written for the document; its EAN goes into
                        // record 01 and its despatch entity, vehicle and freight mode into record
                        // 03.
                        Ea012 transporte = this.transporteDao
                                .findByUniqueKey(fc.getEa01id());
                        // One entry per item, so a document with two items fills two order slots
                        // in the header and leaves the third as 0.
                        List pedidos = selecionarPedidos(fc);

                        txtFile.print("01");
                        // "9" when the document has no cancellation date, "1" when it has one.
                        txtFile.print(fc.getEa01cancdata() == null ? "9" : "1");
                        txtFile.print(fc.getEa01num(), 9);
                        txtFile.print(fc.getEa01serie(), 3, '0', true);
                        txtFile.print(dtHoraFormat.format(fc.getEa01dtemis()));
                        // A missing entry date or entry hour is written as 0 padded with '0' to
                        // the 8 or 4 width instead of a formatted value.
                        txtFile.print(fc.getEa01dtes() == null ? Integer
                                .valueOf(0) : dtFormat.format(fc.getEa01dtes()),
                                8, '0', true);
                        txtFile.print(
                                fc.getEa01hres() == null ? Integer.valueOf(0)
                                        : hrFormat.format(fc.getEa01hres()), 4,
                                '0', true);
                        // A missing delivery date is written as 0 in an 8-wide field, without the
                        // '0' padding arguments used just above.
                        txtFile.print(fc.getEa01dtentrega() == null ? Integer
                                .valueOf(0) : dtFormat.format(fc
                                        .getEa01dtentrega()), 8);
                        txtFile.print(Integer.valueOf(0), 4);
                        txtFile.print(fc.getEa01cfop(), 4, '0', true);
                        // Three 15-wide order slots are filled in item order; items past the third
                        // are not written and repeated order numbers are not merged, so items with
                        // orders A, A, B give A, A, B.
                        txtFile.print(pedidos.size() >= 1 ? (Serializable) pedidos.get(0)
                                : Integer.valueOf(0), 15);
                        txtFile.print(pedidos.size() >= 2 ? (Serializable) pedidos.get(1)
                                : Integer.valueOf(0), 15);
                        txtFile.print(pedidos.size() >= 3 ? (Serializable) pedidos.get(2)
                                : Integer.valueOf(0), 15);
                        // The EANs and the NI pass through filtrarNumeros before being padded with
                        // '0' to 13 or 15 characters.
                        txtFile.print(StringUtils.filtrarNumeros(transporte
                                .getEa012ean()), 13, '0', true);
                        txtFile.print(StringUtils.filtrarNumeros(empresa
                                .getAa65ean()), 13, '0', true);
                        txtFile.print(StringUtils.filtrarNumeros(empresa
                                .getAa65ni()), 15, '0', true);
                        txtFile.print(empresa.getAa65ie(), 20);
                        txtFile.print(
                                empresa.getAa601ByAa65municipio().getAa60()
                                        .getAa60uf(), 2);
                        // Recipient fields come from the document's Ab80 (Ea01ent): its Ab80ceean
                        // and the Aa80ean of its Aa80.
                        txtFile.print(fc.getAb80ByEa01ent().getAb80ceean(), 13, '0',
                                true);
                        txtFile.print(fc.getAb80ByEa01ent().getAa80().getAa80ean(), 13,
                                '0', true);
                        txtFile.print(operacaoEnvio, 4);
                        txtFile.print(operacaoRetorno, 5);
                        txtFile.print(naturezaOperacao, 11);
                        // 71 spaces pad record 01 to its fixed length.
                        txtFile.print(StringUtils.space(71));
                        txtFile.newLine();

                        // Record 02 gets one line per Ea013 installment; a document with none
                        // still gets one placeholder line, so each document has at least one 02
                        // line.
                        if (fc.getEa013s() != null
                                && fc.getEa013s().size() > 0) {
                            for (Ea013 parcela : fc.getEa013s()) {
                                txtFile.print("02");
                                txtFile.print(fc.getEa01num(), 9);
                                txtFile.print(fc.getEa01serie(), 3, '0', true);
                                // Installment lines use code "3", while the line written when
                                // there are no installments uses "15".
                                txtFile.print("3", 3);
                                txtFile.print(StringUtils.space(1));
                                txtFile.print(StringUtils.space(2));
                                txtFile.print(Integer.valueOf(0), 3);
                                txtFile.print(dtFormat.format(parcela.getEa013dtvcton()));
                                // Stays 0 when the installment has no discount, and formatarValor
                                // then writes an all-zero field.
                                Decimal percentualDesconto = new Decimal(
                                        0);
                                if (!parcela.getEa013desconto().equals(Double.valueOf(0.0D))) {
                                    // Discount as a percentage of the installment value, computed
                                    // as 100 minus the share that remains: valor 200 and desconto
                                    // 10 give (200 - 10) * 100 / 200 = 95, so percentualDesconto
                                    // becomes 5. The division uses Scale.ROUND_34.
                                    Decimal percentualParcela = parcela.getEa013valor()
                                            .subtract(
                                                    parcela.getEa013desconto()).multiply(100.0D)
                                            .divide(parcela.getEa013valor(), Scale.ROUND_34);
                                    percentualDesconto = new Decimal(
                                            100).subtract(percentualParcela);
                                }
                                // Six digits with three decimals: a discount of 5 is formatted as
                                // "5.000" before filtering and padding.
                                txtFile.print(
                                        formatarValor(percentualDesconto, 6, 3));
                                // Fixed "10000" on every installment line.
                                txtFile.print("10000");
                                // 238 spaces close record 02, the same on both branches.
                                txtFile.print(StringUtils.space(238));
                                txtFile.newLine();
                            }
                        } else {
                            // Written when there are no installments: zeros of widths 3, 8, 6 and
                            // 5 occupy the positions that an installment line fills with 0, the
                            // due date, the discount percentage and "10000".
                            txtFile.print("02");
                            txtFile.print(fc.getEa01num(), 9);
                            txtFile.print(fc.getEa01serie(), 3, '0', true);
                            txtFile.print("15", 3);
                            txtFile.print(StringUtils.space(1));
                            txtFile.print(StringUtils.space(2));
                            txtFile.print(Integer.valueOf(0), 3);
                            txtFile.print(Integer.valueOf(0), 8);
                            txtFile.print(Integer.valueOf(0), 6);
                            txtFile.print(Integer.valueOf(0), 5);
                            txtFile.print(StringUtils.space(238));
                            txtFile.newLine();
                        }

                        // Record 03, transport and charges, one line per document.
                        txtFile.print("03");
                        txtFile.print(fc.getEa01num(), 9);
                        txtFile.print(fc.getEa01serie(), 3, '0', true);
                        txtFile.print(tipoDocumentoReceb, 4);
                        // With no despatch entity, null is passed for its 15-wide number and
                        // 25-wide name; the plate state and plate get null in the same way when
                        // there is no first vehicle.
                        Ab80 entity = transporte.getAb80ByEa012despacho();
                        txtFile.print(entity == null ? null : StringUtils
                                .filtrarNumeros(entity.getAa80().getAa80ni()), 15);
                        txtFile.print("251");
                        txtFile.print(entity == null ? null : entity.getAa80().getAa80nome(),
                                25);
                        Aa85 veiculo = transporte
                                .getAa85ByEa012veiculo1();
                        txtFile.print(veiculo == null ? null : veiculo
                                .getAa85ufplaca(), 2);
                        txtFile.print(veiculo == null ? null : veiculo
                                .getAa85placa(), 10);
                        // Freight mode 1 is written as "CIF", 2 as "FOB" and any other value as
                        // null in a 3-wide field.
                        txtFile.print(transporte.getEa012despfrete()
                                .intValue() == 1 ? "CIF"
                                        : transporte.getEa012despfrete()
                                        .intValue() == 2 ? "FOB" : null,
                                3);

                        // The 03 value fields read their amounts from the document (fc), the 04
                        // fields from each item.
                        txtFile.print(
                                formatarValor(fc
                                        .getValor(
                                                (Integer) valoresPorCampo.get("03-ENCARGOS-FINANCEIROS")), 13, 2));
                        // ICMS on freight and on insurance use 5 digits with 2 decimals, so 7.5 is
                        // formatted as "7.50" before filtering and padding.
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo.get("03-ICMS-FRETE")),
                                        5, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo.get("03-ICMS-SEGURO")),
                                        5, 2));
                        // 181 spaces close record 03.
                        txtFile.print(StringUtils.space(181));
                        txtFile.newLine();

                        // Record 04, one line per item in the order getEa011s returns them; the 09
                        // record later writes the count of these lines.
                        for (Ea011 item : fc.getEa011s()) {
                            txtFile.print("04");
                            txtFile.print(fc.getEa01num(), 9);
                            txtFile.print(fc.getEa01serie(), 3, '0', true);
                            // Product EAN from the item's Ab50, kept to digits and padded with '0'
                            // to 14 characters.
                            txtFile.print(
                                    StringUtils.filtrarNumeros(item.getAb50()
                                            .getAb50ean()),
                                    14, '0', true);
                            // Volume and quantities use 10 digits with 3 decimals: 12.5 is
                            // formatted as "12.500".
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-VOLUME-TOTAL")),
                                            10, 3));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-QTDE-FATURADA")),
                                            10, 3));
                            // A 3-wide unit follows each quantity: Ea011umf after the invoiced
                            // quantity, Ea011umv after the delivered quantity.
                            txtFile.print(item.getEa011umf(), 3);
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-QTDE-ENTREGUE")),
                                            10, 3));
                            txtFile.print(item.getEa011umv(), 3);
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-PESO-TOTAL-ITEM-ENTREGUE")),
                                            8, 3));

                            // Item totals use 15 digits with 2 decimals and unit values 13 digits
                            // with 4 decimals, so a unit value of 1.5 is formatted as "1.5000".
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-VALOR-BRUTO-TOTAL")),
                                            15, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-VALOR-LÍQUIDO-TOTAL")),
                                            15, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-VALOR-BRUTO-UNITÁRIO")),
                                            13, 4));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-VALOR-LÍQUIDO-UNITÁRIO")),
                                            13, 4));

                            // Takes characters 1 and 2 of the ICMS CST code, dropping the first:
                            // "010" gives "10". A code shorter than 3 characters makes substring
                            // throw, which aborts the export and rolls the transaction back.
                            txtFile.print(
                                    item.getAb19ByEa011csticms() == null ? null
                                            : item.getAb19ByEa011csticms()
                                            .getAb19codigo()
                                            .substring(1, 3),
                                            2);

                            // Rates and percentages use 5 digits with 2 decimals: 18 is formatted
                            // as "18.00".
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-TAXA-ALÍQUOTA-ICMS")),
                                            5, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-TAXA-ALÍQUOTA-ICMS-ST")),
                                            5, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-TAXA-ALÍQUOTA-IPI")),
                                            5, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-TAXA-PERC-DESC-COMERCIAL")),
                                            5, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-VALOR-DESC-COMERCIAL")),
                                            13, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-PORCENT-RED-BASE-ICMS")),
                                            5, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-BC-ICMS")),
                                            15, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-ICMS")),
                                            15, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-BC-ICMS-ST")),
                                            15, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-ICMS-ST")),
                                            15, 2));

                            // The Ab10 code is split at the first "/": "12345678/01" gives
                            // "12345678" for the 8-wide field and "01" for the 2-wide field; with
                            // no "/" the whole code goes to the first field and null to the
                            // second, and with no Ab10 both get null.
                            String ncm = item.getAb10() == null ? null : item
                                    .getAb10().getAb10codigo();

                            txtFile.print(
                                    ncm == null ? null : ncm.indexOf("/") == -1 ? ncm
                                            : ncm.substring(0,
                                                    ncm.indexOf("/")),
                                                    8, '0', true);
                            txtFile.print(
                                    ncm == null ? null
                                            : ncm.indexOf("/") == -1 ? null
                                                    : ncm.substring(ncm
                                                            .indexOf("/") + 1), 2, '0',
                                                            true);

                            // The four 2-wide CST fields carry, in order, the PIS code, the COFINS
                            // code, the PIS code again and the ICMS code again, the last cut with
                            // the same substring(1, 3) rule.
                            txtFile.print(
                                    item.getAb19ByEa011cstpis() == null ? null
                                            : item.getAb19ByEa011cstpis()
                                            .getAb19codigo(), 2);
                            txtFile.print(
                                    item.getAb19ByEa011cstcofins() == null ? null
                                            : item.getAb19ByEa011cstcofins()
                                            .getAb19codigo(), 2);
                            txtFile.print(
                                    item.getAb19ByEa011cstpis() == null ? null
                                            : item.getAb19ByEa011cstpis()
                                            .getAb19codigo(), 2);
                            txtFile.print(
                                    item.getAb19ByEa011csticms() == null ? null
                                            : item.getAb19ByEa011csticms()
                                            .getAb19codigo().substring(1, 3), 2);

                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-TAXA-ALÍQUOTA-PIS")),
                                            5, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-TAXA-ALÍQUOTA-COFINS")),
                                            5, 2));
                            txtFile.print(
                                    formatarValor(
                                            item.getValor(
                                                    (Integer) valoresPorCampo
                                                    .get("04-TAXA-MVAICMS-ST")),
                                            5, 2));

                            // 19 spaces close record 04.
                            txtFile.print(StringUtils.space(19));
                            txtFile.newLine();
                        }
                        // Record 09, the document totals, written after all of its 04 lines.
                        txtFile.print("09");
                        txtFile.print(fc.getEa01num(), 9);
                        txtFile.print(fc.getEa01serie(), 3, '0', true);
                        // Item count in 4 characters, equal to the number of 04 lines just written
                        // for this document.
                        txtFile.print(Integer.valueOf(fc.getEa011s().size()), 4);
                        // With 0 decimals formatarValor rounds to an integer and skips the
                        // DecimalFormat pattern.
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-NUM-TOT-EMBALAGENS")),
                                        4, 0));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-QTDE-TOTAL-PALLETS")),
                                        15, 2));
                        // Weights use 3 decimals in 9 and 8 digits; the money totals that follow
                        // use 2 decimals in 13, 15 or 16 digits.
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-PESO-BRUTO")),
                                        9, 3));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-PESO-LÍQUIDO")),
                                        8, 3));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-BC-ICMS")),
                                        16, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-ICMS")),
                                        15, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-BC-ICMS-ST")),
                                        16, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-ICMS-ST")),
                                        15, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-TOTAL-MERCADORIAS")),
                                        15, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-FRETE")),
                                        13, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-SEGURO")),
                                        13, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-DESP-ACESSORIA-TRIB")),
                                        13, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-BC-IPI")),
                                        16, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-IPI")),
                                        15, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-DESCONTOS")),
                                        15, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-TOTAL-NOTA")),
                                        15, 2));
                        txtFile.print(
                                formatarValor(
                                        fc.getValor(
                                                (Integer) valoresPorCampo
                                                .get("09-DESP-ACESSORIA-NAO-TRIB")),
                                        13, 2));
                        // 36 spaces close record 09.
                        txtFile.print(StringUtils.space(36));
                        txtFile.newLine();
                    }
                    // Flushed once after all documents; close runs in finally even when a record
                    // fails, and the partly written file stays on disk because nothing here
                    // deletes it.
                    txtFile.flush();
                } finally {
                    txtFile.close();
                }
                // Committed only after every document has been written and the file closed.
                trans.commit();
            } catch (Exception e) {
                // A failure while writing rolls back the transaction and rethrows the same
                // exception; the finally block closes the session on both paths.
                RootDAO.rollback(trans);
                throw e;
            } finally {
                RootDAO.closeSession(trans);
            }
        } catch (Exception e) {
            // Rethrows unchanged, so a ValidacaoException from the checks above reaches the caller
            // as thrown.
            throw e;
        }
    }

    /**
     * Collects getEa011pedcli of every item in item order, keeping nulls and duplicates; the
     * header uses only the first three entries.
     */
    private List<String> selecionarPedidos(Ea01 fc) {
        List pedidos = new ArrayList();
        for (Ea011 item : fc.getEa011s()) {
            pedidos.add(item.getEa011pedcli());
        }
        return pedidos;
    }

    /**
     * Formats a Decimal as a field of tamCampo characters with tamCasasDecimais implied decimals.
     * Null and zero both give ajustarCampo(0, tamCampo). Otherwise the value is rounded to
     * tamCasasDecimais places, formatted with the pattern "##0." plus that many zeros, passed
     * through filtrarNumeros and padded with '0': 1234.5 with (15, 2) is first formatted as
     * "1234.50".
     */
    private String formatarValor(Decimal valor, int tamCampo, int tamCasasDecimais) {
        if ((valor == null) || (valor.equals(Double.valueOf(0.0D))))
            return StringUtils.ajustarCampo(Integer.valueOf(0), tamCampo);
        NumberFormat nf = NumberFormat.getIntegerInstance();
        nf.setGroupingUsed(false);
        // Formatting 0 with at least tamCasasDecimais integer digits yields that many zeros, so 3
        // gives "000" and the pattern "##0.000".
        nf.setMinimumIntegerDigits(tamCasasDecimais);

        // Symbols of the default locale, so the decimal separator in the formatted text may be "."
        // or "," depending on the platform.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        DecimalFormat floatFormat = new DecimalFormat("##0."
                + nf.format(0L), symbols);
        String valorFormatado;
        // With 0 decimals the DecimalFormat is bypassed and the value, rounded to an integer, is
        // converted with its own toString, as for the 09 package count.
        if (tamCasasDecimais == 0)
            valorFormatado = valor.round(tamCasasDecimais).toString();
        else {
            valorFormatado = floatFormat.format(valor
                    .round(tamCasasDecimais));
        }
        return StringUtils.ajustarCampo(StringUtils.filtrarNumeros(valorFormatado),
                tamCampo, '0', true);
    }
}
