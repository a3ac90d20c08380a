/*
 * Exports the orders that match type, entity, number range and emission range into a single XML
 * file. A MapSerializadorXML is first filled with the relations to follow and, per class, the
 * properties to write or skip. A SerializadorXML built on a PED root with a schema namespace then
 * uses that map to serialize each order under the root. Ids are fetched in one query, each order
 * is loaded and appended in turn, and the document reaches disk only after every order has been
 * serialized.
 */
package sam.business.scv;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jdom.Element;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.serializacao.MapSerializadorXML;
import sam.kernel.util.serializacao.SerializadorXML;
import sam.types.ParametrosWhere;

public class SCV3004BO extends ProcessoMultitec {
	
	/**
	 * Throws ValidacaoException for a null path or when no orders match. Cancellation is checked
	 * before mapping, before the query and before each order. A cancel therefore either leaves the
	 * path untouched or, once the loop has begun, leaves it as the newly created empty file.
	 */
	public void gerarXML(String caminhoAbsoluto, ParametrosWhere tipo, ParametrosWhere entidade, Integer numeroInicial, Integer numeroFinal, Date emissaoInicial, Date emissaoFinal) throws ThreadCanceladaException, Exception, ValidacaoException {
		Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
		
		if (caminhoAbsoluto == null){
			throw new ValidacaoException("Necessário informar o local/nome do arquivo xml.");
		}
		
		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}
		super.setMensagem("Mapeando dados FK para o XML");
		
		
		// Each addJoinSerializar names a relation to follow. A setPropriedadesSerializar call
		// placed right after it names a class and the properties to write for it; for example,
		// ea01pcd is followed by Ab18 with ab18codigo.
		MapSerializadorXML msx = new MapSerializadorXML();

		msx.addJoinSerializar("ea01pcd");
		msx.setPropriedadesSerializar("Ab18", "ab18codigo");
		msx.addJoinSerializar("ea01tipo");
		msx.setPropriedadesSerializar("Ab15","ab15codigo");
		msx.addJoinSerializar("ea01ent");
		msx.setPropriedadesSerializar("Ab80","ab80codigo");

		// These five rep joins, like several joins below, have no setPropriedadesSerializar call
		// right after them.
		msx.addJoinSerializar("ea01rep0");
		msx.addJoinSerializar("ea01rep1");
		msx.addJoinSerializar("ea01rep2");
		msx.addJoinSerializar("ea01rep3");
		msx.addJoinSerializar("ea01rep4");
		
		msx.addJoinSerializar("ea01tabpreco");
		msx.setPropriedadesSerializar("Ab60", "ab60codigo");

		
		msx.addJoinSerializar("ea01condpgto");
		msx.setPropriedadesSerializar("Ab31", "ab31codigo");
		
		msx.addJoinSerializar("ea01viapgto");
		
		
		msx.addJoinSerializar("ea01sitdoc");
		// Ab19 is written by both group and code, as Ea30 below is by ea30coo and ea30serie.
		msx.setPropriedadesSerializar("Ab19", "ab19grupo","ab19codigo");
		
		msx.addJoinSerializar("ea01devmotivo");
		
		msx.addJoinSerializar("ea01cancmotivo");
		
		msx.addJoinSerializar("ea01atreltipo");
		
		msx.addJoinSerializar("ea01reducaoz");
		msx.setPropriedadesSerializar("Ea30", "ea30coo","ea30serie");
		
		msx.addJoinSerializar("ea01cgps");
		
		msx.addJoinSerializar("ea01moeda");
		msx.setPropriedadesSerializar("Aa70", "aa70codigo");
		
		msx.addJoinSerializar("ea01psintegra");
		
		// Unlike its neighbours, Ab14 has no addJoinSerializar call directly before it.
		msx.setPropriedadesSerializar("Ab14","ab14codigo");
		
		msx.addJoinSerializar("ea01adiant");
		msx.setPropriedadesSerializar("Da40","da40codigo");
		
		msx.addJoinSerializar("ea01banco");
		msx.setPropriedadesSerializar("Ab45","ab45codigo");
		
		// Excludes ea01du and ea01nv under the key Ea01. A later call repeats them under the
		// lowercase key ea01 and adds the inclusion date and time.
		msx.setPropriedadesNaoSerializar("Ea01", "ea01du","ea01nv");
		
		
		/* Itens */
		msx.addJoinSerializar("ea011s");
		
			// The indented calls register item-level relations (ea011, ea0114 and ea012 prefixes).
			// The indentation only groups them visually and does not change the calls.
			msx.addJoinSerializar("ea011item");
			msx.setPropriedadesSerializar("Ab50", "ab50mps", "ab50codigo", "ab50reduzido");
		
			msx.addJoinSerializar("ea011stat");
			msx.setPropriedadesSerializar("Ab54", "ab54codigo");
			
			msx.addJoinSerializar("ea011local");
			
			msx.addJoinSerializar("ea011tipo");
			msx.addJoinSerializar("ea011ent");
			
			msx.addJoinSerializar("ea011ncm");
			msx.setPropriedadesSerializar("Ab10", "ab10codigo");
			
			msx.addJoinSerializar("ea011contrprev");
			msx.setPropriedadesSerializar("Ab55", "ab55codigo");
			
			msx.addJoinSerializar("ea011csticms");
			msx.addJoinSerializar("ea011cstipi");
			msx.addJoinSerializar("ea011cstpis");
			msx.addJoinSerializar("ea011cstcofins");
			msx.addJoinSerializar("ea011csosn");
			
			msx.addJoinSerializar("ea011codbccred");
			
			msx.addJoinSerializar("ea011cfop");
			msx.setPropriedadesSerializar("Ab13", "ab13codigo");
			
			msx.addJoinSerializar("ea011natoper");
			
			msx.addJoinSerializar("ea011cc");
			msx.setPropriedadesSerializar("Ab20", "ab20codigo");
			
			msx.addJoinSerializar("ea011nat");
			msx.setPropriedadesSerializar("Ab40", "ab40codigo");
			
			msx.addJoinSerializar("ea011un");
			msx.setPropriedadesSerializar("Ab36", "ab36codigo");
			
			msx.addJoinSerializar("ea011eun");
			msx.setPropriedadesSerializar("Ab37", "ab37codigo");
			
			msx.addJoinSerializar("ea011pfcd");
			msx.setPropriedadesSerializar("Ab17", "ab17codigo");
			
			msx.addJoinSerializar("ea011pccd");
			msx.setPropriedadesSerializar("Ab16", "ab16codigo");
			
			msx.addJoinSerializar("ea0114s");
				msx.addJoinSerializar("ea0114cc");
				msx.addJoinSerializar("ea0114nat");
				msx.addJoinSerializar("ea0114stat");
				msx.addJoinSerializar("ea0114local");
				msx.addJoinSerializar("ea0114un");
				msx.addJoinSerializar("ea0114tipo");
				msx.addJoinSerializar("ea0114ent");

			msx.addJoinSerializar("ea012s");
			msx.addJoinSerializar("ea012cmunicipio");
			
			// Pairs the municipality name with its state abbreviation, reached through aa601uf to
			// Aa60.
			msx.setPropriedadesSerializar("Aa601", "aa601nome");
			msx.addJoinSerializar("aa601uf");
			msx.setPropriedadesSerializar("Aa60", "aa60uf");
			
			msx.addJoinSerializar("ea012ccep");
			msx.setPropriedadesSerializar("Aa62", "aa62cep");
			
			msx.addJoinSerializar("ea012despacho");
			msx.addJoinSerializar("ea012redespacho");
			
			msx.addJoinSerializar("ea012eent");
			msx.addJoinSerializar("ea012emunicipio");
			msx.addJoinSerializar("ea012ecep");
			
			msx.addJoinSerializar("ea012sent");
			msx.addJoinSerializar("ea012smunicipio");
			msx.addJoinSerializar("ea012scep");
			
			msx.addJoinSerializar("ea012pais");
			msx.setPropriedadesSerializar("Aa66", "aa66codigo");
			
			msx.addJoinSerializar("ea012regiao");
			msx.setPropriedadesSerializar("Aa64", "aa64nome");
			msx.addJoinSerializar("ea012cep");
			msx.addJoinSerializar("ea012municipio");
			msx.addJoinSerializar("ea012ufemb");
			
			msx.addJoinSerializar("ea012eregiao");
			
			
		
			
		msx.addJoinSerializar("ea013s");
		msx.addJoinSerializar("ea013tipo");
		msx.addJoinSerializar("ea013ent");
		
		msx.addJoinSerializar("ea015s");
		msx.addJoinSerializar("ea015cc");
		
			msx.addJoinSerializar("ea0151s");
			msx.addJoinSerializar("ea0151nat");
		
		msx.addJoinSerializar("ea016s");
		msx.addJoinSerializar("ea016tipo");
		msx.addJoinSerializar("ea016ent");
		
		/* Item Adicional*/
		msx.addJoinSerializar("ea017s");
		msx.addJoinSerializar("ea017user");
		msx.setPropriedadesSerializar("Aa30", "aa30user");
		
		
		
		msx.setPropriedadesNaoSerializar("ea01", "ea01du","ea01nv","ea01dtinc","ea01horainc");
		
		
		
		SerializadorXML serializadorXML = new SerializadorXML();
		
		// Every order is serialized under this one PED root, so the output is a single document
		// however many orders match.
		Element raiz = serializadorXML.criaRoot("PED");
		
		
		serializadorXML.setNamespace(raiz, "http://www.xml.example/dxml/XMLSchemaPedido.xsd");
		
		serializadorXML.setMapSerializadorXML(msx);
		
		
		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}
		
		super.setMensagem("Obtendo e serializando pedidos");
		
		List<Long> ids = new ArrayList<Long>();
		
		ids.addAll(ea01DAO.findIdByBetweenTipoANDEntidadeANDNumeroANDEmissao(tipo, entidade, numeroInicial, numeroFinal, emissaoInicial, emissaoFinal));
		
		int contador, total;
		
		
		
		total = ids.size();

		if (ids != null && ids.size() > 0){
			// The file is touched only once data exists, so an empty result leaves any existing
			// file at the path as it was.
			File fileXML = new File(caminhoAbsoluto);
			
			// An existing file is deleted and recreated empty, and missing parent directories are
			// created first.
			if (fileXML.exists()){
				fileXML.delete();
			}
			fileXML.getParentFile().mkdirs();
			fileXML.createNewFile();
			
			// contador is shown before it is incremented, which gives 1-based progress: for 3 ids
			// the messages read 1 de 3, 2 de 3 and 3 de 3.
			contador = 1;
			for (Long id : ids) {
				setMensagem("Serializando xml "+contador+" de " + total);
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}
				contador++;
				
				// Each order is loaded by id and appended to the in-memory tree; nothing is
				// written to disk until writeXML.
				serializadorXML.serializa(ea01DAO.get(id), raiz);
			}

			setMensagem("Gravando arquivo em Disco");
			
			// Writes the whole accumulated tree in one step after the loop.
			serializadorXML.writeXML(fileXML,raiz);
		}else{
			// No matching orders is treated as a validation error rather than producing an empty
			// XML file.
			throw new ValidacaoException("Não foi encontrado dados para geração do XML.");
		}
	}
	
}
