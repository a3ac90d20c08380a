package sam.business.sce;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.serializacao.MapSerializadorXML;
import sam.kernel.util.serializacao.SerializadorXML;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc02;

/**
 * Exports stock entries (Bc02) to a single XML file under the root element LCT, with each related
 * record reduced to the key fields that identify it.
 */
public class SCE0620BO extends ProcessoMultitec {

    /**
     * The caller's filters are passed to the DAO unchanged. An empty result stops the run with a
     * ValidacaoException, before any file is touched.
     */
    public void gerarXML(String caminho, Integer[] arrCodigoEmpresas, ParametrosWhere wherePeriodo, Date dataLancamentoInicial, Date dataLancamentoFinal, ParametrosWhere whereCodigoMovimentacao) throws ThreadCanceladaException, Exception, ValidacaoException {

        Bc02DAO dao = RootDAO.factory.getBc02DAO();

        // -- Validações
        if (caminho == null) {
            throw new ValidacaoException("Necessário informar o local/nome do arquivo xml.");
        }

        // -- Verifica se a execução do processo foi cancelada
        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }

        super.setMensagem("Mapeando dados FK para o XML");
        MapSerializadorXML mapSerializadorXML = new MapSerializadorXML();

        // -- Define as FKs que serão serializadas e suas respectivas propriedades
        mapSerializadorXML.addJoinSerializar("bc02item");
        // Each setPropriedadesSerializar call follows the addJoinSerializar it belongs to, so the
        // related record is written with only the listed key fields. Item, for example, is written
        // as ab50mps plus ab50codigo, and the import looks the item up again by that same pair.
        mapSerializadorXML.setPropriedadesSerializar("Ab50", "ab50mps", "ab50codigo");

        mapSerializadorXML.addJoinSerializar("bc02codmov");
        mapSerializadorXML.setPropriedadesSerializar("Ab59", "ab59codigo");

        mapSerializadorXML.addJoinSerializar("bc02cc");
        mapSerializadorXML.setPropriedadesSerializar("Ab20", "ab20codigo");

        mapSerializadorXML.addJoinSerializar("bc02stat");
        mapSerializadorXML.setPropriedadesSerializar("Ab54", "ab54codigo");

        mapSerializadorXML.addJoinSerializar("bc02local");
        mapSerializadorXML.setPropriedadesSerializar("Ab19", "ab19grupo", "ab19codigo");

        mapSerializadorXML.addJoinSerializar("bc02tipoped");
        mapSerializadorXML.setPropriedadesSerializar("Ab15", "ab15codigo");

        // bc02tipo, bc02tipo3 and bc02ent3 are registered without their own property list. The
        // calls for Ab15 and Ab80 that come just before them name the fields used for those types.
        mapSerializadorXML.addJoinSerializar("bc02tipo");

        mapSerializadorXML.addJoinSerializar("bc02ent");
        mapSerializadorXML.setPropriedadesSerializar("Ab80", "ab80codigo");

        mapSerializadorXML.addJoinSerializar("bc02un");
        mapSerializadorXML.setPropriedadesSerializar("Ab36", "ab36codigo");

        mapSerializadorXML.addJoinSerializar("bc02tipo3");
        mapSerializadorXML.addJoinSerializar("bc02ent3");

        // -- Definir as propriedades que não serão serializadas
        mapSerializadorXML.setPropriedadesNaoSerializar("bc02", "bc02du", "bc02nv", "bc02etiqueta", "bc02idvinc");

        // -- Instancia o serializador que vai gerar o XML (valores BC02VLR zerados não são serializados)
        SerializadorXML serializador = new SerializadorXML() {
                @Override
                protected boolean isSerializarValor(String propriedade, Object valor) {
                    // This assumes every property starting with BC02VLR holds a Decimal. Any other
                    // type would throw ClassCastException, and a null would reach equals
                    // unchecked. Omitting zero values keeps the file small, and the import puts
                    // zero back for any missing value.
                    if (propriedade.toUpperCase().startsWith("BC02VLR")) {
                        if ((((Decimal)valor).equals(0D))) {
                            return false;
                        }
                    }
                    return true;
                }
            };
        // All entries are appended under this one root and kept in memory until the file is
        // written at the end.
        Element root = serializador.criaRoot("LCT");
        serializador.setNamespace(root, "http://www.vendor.example/dxml/XMLSchemaLancamentoEstoque.xsd");

        // -- Aplica o map de serialização para o serializador
        serializador.setMapSerializadorXML(mapSerializadorXML);

        // -- Busca os ids dos lançamentos de estoque para gerar o arquivo xml
        List listPks = dao.findLancamentosBetweenItemDataCodMov(arrCodigoEmpresas, wherePeriodo, dataLancamentoInicial, dataLancamentoFinal, whereCodigoMovimentacao);

        // -- Se dados nulos ou vazios, então dispara uma exceção de validação
        if ((listPks == null) || (listPks.size() == 0)) {
            // This check runs before the old file is deleted, so an empty period leaves any
            // existing file as it was.
            throw new ValidacaoException("Não foi encontrado dados para geração do XML.");
        }

        // -- Instancia o arquivo xml a ser gravado em disco
        File arquivoXml = new File(caminho);
        // The file is deleted and recreated, not appended to, so a previous export at the same
        // path is always replaced. The return values of delete, mkdirs and createNewFile are not
        // checked.
        if (arquivoXml.exists()) {
            arquivoXml.delete();
        }
        File diretorio = arquivoXml.getParentFile();
        if (diretorio != null) {
            diretorio.mkdirs();
        }
        arquivoXml.createNewFile();

        // -- Varre os dados, carrega os objetos e serializa os mesmos
        int index = 1;
        int totalXML = listPks.size();
        for (Iterator iter = listPks.iterator(); iter.hasNext();) {
            // The DAO is expected to return Long primary keys. Each entity is loaded one at a
            // time, so the whole result set is never held at once.
            Long pks = (Long)iter.next();

            super.setMensagem("Serializando xml " + index + " de " + totalXML);

            // Cancelling is checked once per entry. A cancelled run leaves an empty file, because
            // writeXML only runs after the loop.
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // -- Busca por primary key e serializa para o arquivo XML.
            Bc02 bc02 = dao.get(pks);
            serializador.serializa(bc02, root);

            index++;
        }

        // -- Chama o gc para forçar uma liberação de memória.
        System.gc();

        // -- Grava o xml em disco.
        super.setMensagem("Gravando arquivo em Disco");
        serializador.writeXML(arquivoXml, root);

    }

}
