/*
 * Turns EntidadeMultitec records into JDOM element trees and back, and reads or writes those trees
 * as XML files. serializa walks an entity's ORM properties and relationships, writing allowed
 * non-null values as text tags and nesting the joined entities chosen in the MapSerializadorXML.
 * desserializa resolves a tag name to an entity class through SistemasSAM, converts leaf texts by
 * SQL type into a value array, loads it through XMLResultSetControl and then wires the joins.
 * Values travel as text through the formats held in the fields, so both directions share the same
 * patterns.
 */
package sam.kernel.util.serializacao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Types;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import sam.kernel.exceptions.MultitecException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.types.sistema.Sistema;
import sam.types.sistema.SistemasSAM;
import sam.util.StringUtils;

public class SerializadorXML {
	
	/**
	 * Decides which joins and properties serializa emits; the default empty map emits no joins and
	 * every non-FK property, because isSerializarPropriedade answers true for a class with no
	 * rule.
	 */
	private MapSerializadorXML mapSerializacao;
	/**
	 * Shared by objectToString and stringToObject; the US locale with grouping off writes 1234.5
	 * as "1234.5", not "1,234.5", so the text parses back to the same number.
	 */
	private NumberFormat decimalFmt;
	private SimpleDateFormat dateFmt;
	/**
	 * Hours and minutes only: a Time of 14:30:45 is written as "14:30", so seconds do not survive
	 * a round trip.
	 */
	private SimpleDateFormat timeFmt;	
	
	public SerializadorXML(){
		this.decimalFmt		 = NumberFormat.getNumberInstance(Locale.US);
		this.decimalFmt.setGroupingUsed(false);
		this.dateFmt		 = new SimpleDateFormat("dd/MM/yyyy");
		this.timeFmt		 = new SimpleDateFormat("HH:mm");
		this.mapSerializacao = new MapSerializadorXML();
	}	
	
	/**
	 * The root has no namespace; call setNamespace on it before serializing, since each nested
	 * element copies its parent's namespace.
	 */
	public Element criaRoot(final String nomeTag) {
		return new Element(nomeTag);
	}
	
	public void serializa(final EntidadeMultitec registro, final Element parent) throws IOException, Exception {
		// Passes no tag name, so the record's element is named after its class simple name, the
		// form the public desserializa resolves back to a class.
		this.serializa(registro, parent, null);
	}
	
	/**
	 * Parses the file and returns the root's children, each one meant to be passed to desserializa
	 * as a single entity.
	 */
	public List<Element> getListElements(final File xml) throws IOException, JDOMException, MultitecException{
		SAXBuilder builder = new SAXBuilder();
		//não resolve entidades externas do XML
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document document = builder.build(xml);
		Element root = document.getRootElement();
		return root.getChildren();
	}
	
	/**
	 * Appends one element for registro under parent: id and version fields are skipped, FK columns
	 * become nested entity elements only when listed as joins, other properties become text tags
	 * when the map allows them, and then each listed join that matches a relationship adds a
	 * wrapper of One-To-Many items. A non-null jdom_propryName replaces the class name as the tag.
	 */
	@SuppressWarnings("unchecked")
	private void serializa(final EntidadeMultitec registro, final Element parent, final String jdom_propryName) throws MultitecException {
		
		PropriedadeVO[] propriedades = registro.ormGetPropriedades();
		Object[] 		valores      = registro.ormGetValores();
		List<Relacionamento> relacionamentos = registro.ormGetAllRelacionamentos();
		
		//monta lista de colunas que são FK com join
		List<String> listaColunasFk = new ArrayList<String>();
		// Filled in the same order as relacionamentos, so an index found in this list picks the
		// matching Relacionamento.
		for (Relacionamento relacionamento : relacionamentos) {
			listaColunasFk.add(relacionamento.getColunaObjeto().toUpperCase());
		}
		
		String novoJdomPropertyName = jdom_propryName;
		if (novoJdomPropertyName == null) {
			novoJdomPropertyName = registro.getClass().getSimpleName();
		}
		
		Element elementoAtual = new Element(novoJdomPropertyName);
		// Copying the parent's namespace keeps every element of the tree in one namespace.
		elementoAtual.setNamespace(parent.getNamespace());
		parent.addContent(elementoAtual);
			 
		for (int i = 0; i < propriedades.length; i++) {
			
			String property_name = propriedades[i].getNome();
			
			//pula campo de versão e id
			if (	 property_name.equalsIgnoreCase(registro.getCampoId()) ||
					 property_name.equalsIgnoreCase(registro.ormGetCampoVersao()) ) 
				continue;
			
			// An FK column is never written as a plain value: it is either replaced by the joined
			// entity or left out.
			if (listaColunasFk.contains(property_name.toUpperCase())) {
				if (mapSerializacao.isSerializarFk(property_name.toUpperCase())) {
					Relacionamento relacionamento = relacionamentos.get(listaColunasFk.indexOf(property_name.toUpperCase()));
					
					try {
						// The getter name is built from the join name; the joined entity is
						// written under a tag named after the FK column, which desserializa
						// recognises as Many-To-One by comparing the tag with getColunaObjeto. A
						// null join writes nothing.
						EntidadeMultitec joinEntidade = (EntidadeMultitec)registro.getClass().getMethod("get" + StringUtils.primeiraMaiuscula(relacionamento.getJoinName(), false)).invoke(registro, null);
						if (joinEntidade != null)
							serializa(joinEntidade, elementoAtual, property_name);
					} catch (Exception e) {
						throw new MultitecException("Erro ao serializar o join Many-To-One da propriedade (" + property_name + ") na entidade (" + novoJdomPropertyName + ")", e);
					}
				}
			} else {
				// The filter is keyed by the class simple name, so a rule registered for a class
				// also applies to its instances nested at any depth.
				if (mapSerializacao.isSerializarPropriedade(registro.getClass().getSimpleName(), property_name)) {
					//verifica se tem que ser serializada
					Object valor = valores[i];
					// A null value produces no tag, so after desserializa that property is null
					// from the empty array.
					if (valor != null && this.isSerializarValor(property_name, valor)) {
						Element element = new Element(property_name);
						element.setNamespace(elementoAtual.getNamespace());
						element.setText(objectToString(valor));
						
						//inclui propriedade
						elementoAtual.addContent(element);
					}
				}
			}   
		}
		
		//serializa os joins OneToMany
		for (String joinName: mapSerializacao.getJoinsSerializar()) {
			// Each listed join name is compared with every relationship of this record; a name
			// that matches none adds nothing here.
			for (Relacionamento relation : relacionamentos) {
				if (relation.getJoinName().equalsIgnoreCase(joinName)) {
					try {
						Set<EntidadeMultitec> joinEntidades = (Set<EntidadeMultitec>)registro.getClass().getMethod("get" + StringUtils.primeiraMaiuscula(joinName, true)).invoke(registro, null);
						//se tiver alguma entidade relacionada
						if (joinEntidades.size() > 0) {
							Element list_oneToMany = new Element(joinName.toLowerCase());
							list_oneToMany.setNamespace(elementoAtual.getNamespace());
							elementoAtual.addContent(list_oneToMany);
							for (EntidadeMultitec oneToManyItem: joinEntidades) {
								this.serializa(oneToManyItem, list_oneToMany, null);
							}
						}
					} catch( Exception e) {
						throw new MultitecException("Erro ao serializar One-To-Many (" + joinName + ") da entidade (" + registro.getClass().getSimpleName() + ")", e);
					}
				}
			}
		}
	}
	
	/**
	 * Writes the tree rooted at parent using XMLOutputter's default format.
	 */
	public void writeXML(final File file, final Element parent) throws IOException {
		XMLOutputter xmlOut = new XMLOutputter();
		FileOutputStream outputFile = new FileOutputStream(file);
		xmlOut.output(parent, outputFile);
		outputFile.close();
	}
	
	/**
	 * Resolves the class from the element's own tag name, as written by the public serializa.
	 */
	public EntidadeMultitec desserializa(final Element elemento) throws MultitecException {
		return desserializa(elemento, null);
	}
	
	/**
	 * Builds an entity from elemento: the class name is the given override or else the tag name;
	 * leaf children fill a value array by property position, children that have children become
	 * relationships, then ormQueryCreate loads the array and the Many-To-One links are set.
	 */
	private EntidadeMultitec desserializa(final Element elemento, final String _entitidadeINNERClassName) throws MultitecException {
		
		//Instancia a EntidadeMultitec
		String entidadeINNERClassName = _entitidadeINNERClassName;
		if (entidadeINNERClassName == null) {
			entidadeINNERClassName = elemento.getName();
		}
		
		// A name needs at least four characters; its first two, upper-cased, are the key into
		// SistemasSAM.sistemasSAM.
		if (entidadeINNERClassName.length() < 4) {
			throw new MultitecException("Elemento " + entidadeINNERClassName + " não é uma EntidadeMultitec válida. XML não pode ser des-serializado");
		}

		Sistema sistema = SistemasSAM.sistemasSAM.get(entidadeINNERClassName.substring(0, 2).toUpperCase());
		
		if (sistema == null) {
			throw new MultitecException("Elemento " + entidadeINNERClassName + " não é uma EntidadeMultitec válida. XML não pode ser des-serializado");
		}
		
		EntidadeMultitec entidade = null;
		// The class is looked up in the Sistema's package and needs a public no-argument
		// constructor for newInstance.
		String entidadeClassName = sistema.getPacoteVO() + "." + entidadeINNERClassName;
		try {
			entidade = (EntidadeMultitec)(Class.forName(entidadeClassName).newInstance());
		} catch (Exception ex) {
			throw new MultitecException("Erro ao criar EntidadeMultitec a partir do elemento " + entidadeINNERClassName, ex);
		}
		
		//monta lista com os nomes das propriedades da EntidadeMultitec
		List<String> properties = new ArrayList<String>();
		// Upper-cased in ormGetPropriedades order; this list maps tags to array positions here and
		// serves XMLResultSetControl for name lookups.
		PropriedadeVO[] attributes = entidade.ormGetPropriedades();
		for (PropriedadeVO propriedade : attributes) {
			properties.add(propriedade.getNome().toUpperCase());
		}
		
		// Properties with no tag in the XML stay null in this array.
		Object[] values = this.createEmptyArray(properties.size());
		
		// Many-To-One links wait in this map until ormQueryCreate has loaded the values;
		// One-To-Many items are added to the entity as soon as they are read.
		Map<Method, EntidadeMultitec> relations = new HashMap<Method, EntidadeMultitec>();
		List<Element> children = elemento.getChildren();
		for (int i = 0; i < children.size(); i++) {
			Element child = children.get(i);
			if (child.getChildren().size() > 0) {
				//liga os relacionamentos
				Relacionamento relacionamento = this.getRelacionamento(entidade, child.getName());
				
				// A tag equal to the relationship's FK column is Many-To-One, matching how
				// serializa names joined entities; a match by join name is One-To-Many.
				if (relacionamento.getColunaObjeto().equalsIgnoreCase(child.getName())) {
					//tratamento dos relacionamentos Many-To-One
					try {
						String nomeEntidadeRelacionada = relacionamento.getEntidadeDoParametro().getClass().getSimpleName();
						// The nested tag carries the FK column name, so the class name comes from
						// the relationship's parameter entity instead; loadPelaChaveUnica may swap
						// the parsed entity for another.
						EntidadeMultitec entidadeRelacionada = loadPelaChaveUnica(nomeEntidadeRelacionada, desserializa(child, nomeEntidadeRelacionada));
						relations.put(relacionamento.getMetodo(), entidadeRelacionada);
					} catch (Exception ex) {
						throw new MultitecException("Erro ao desserializar o join Many-To-One (" + relacionamento.getEntidadeDoParametro().getClass().getSimpleName() + ") na tag (" + child.getName() + ") da entidade (" + entidadeINNERClassName + ")", ex);
					}
				} else {
					//tratamento dos relacionamentos One-To-Many
					try {
						// Each grandchild is one item, typed by the relationship rather than by
						// its own tag, and passed to the relationship's method.
						for (int j = 0; j < child.getChildren().size(); j++) {
							EntidadeMultitec entidadeRelacionada = desserializa((Element)child.getChildren().get(j), relacionamento.getEntidadeDoParametro().getClass().getSimpleName());
							relacionamento.getMetodo().invoke(entidade, entidadeRelacionada);
						}
					} catch (Exception ex) {
						throw new MultitecException("Erro ao desserializar o join One-To-Many (" + relacionamento.getEntidadeDoParametro().getClass().getSimpleName() + ") na tag (" + child.getName() + ") da entidade (" + entidadeINNERClassName + ")", ex);
					}
				}
			} else {
				// A leaf tag must match a property name ignoring case, otherwise the whole element
				// is rejected.
				int posicao = properties.indexOf(child.getName().toUpperCase());
				if (posicao < 0) {
					throw new MultitecException("Tag " +child.getName() + " não é válida para a entidade do tipo " + entidadeINNERClassName);
				}
				
				int sqlType = entidade.ormGetPropriedades()[posicao].getTipo();
				Object value = null;
				
				try {
					// Text is converted by the property's SQL type; an empty tag on an INTEGER
					// property, for example, fails parseInt and is rethrown with the text and tag
					// name.
					value = this.stringToObject(child.getText(), sqlType);
				} catch (Exception ex1) {
					throw new MultitecException("Erro ao executar parse no valor (" + child.getText() + ") para a tag (" + child.getName() + ") da entidade de tipo (" + entidadeINNERClassName + ")", ex1);
				}
				
				//liga o campo do XML ao campo da classe
				values[posicao] = value;
			}
		}

		try {
			// rowPointer 0 addresses the single row that XMLResultSetControl reports through
			// length.
			entidade.ormQueryCreate(new XMLResultSetControl(values, properties),
								    rowPointer);

			//monta relacionamentos
			try {
				for (Iterator<Method> it = relations.keySet().iterator(); it.hasNext();) {
					Method metodo = it.next();
					EntidadeMultitec relation = relations.get(metodo);
					metodo.invoke(entidade, relation);
				}
			} catch (Exception ex) {
				throw new MultitecException("Erro ao desserializar o join Many-To-One na entidade (" + entidadeINNERClassName + ")", ex);
			}
		} catch (Exception ex) {
			throw new MultitecException("Erro ao criar entidade " + entidade.getClass().getName() + " a partir dos valores do XML tag (" + entidadeINNERClassName + ")", ex);
		}
		
		return entidade;
	}
	
	/**
	 * Returns the given entity unchanged; being public, a subclass can override it to replace each
	 * Many-To-One entity read from XML, keyed by its class simple name.
	 */
	public EntidadeMultitec loadPelaChaveUnica(final String nomeEntidadeRelacionada, final EntidadeMultitec entidadeRelacionada) {
		return entidadeRelacionada;
	}
	
	private final static int rowPointer = 0;
	
	/**
	 * Compares property_name, ignoring case, with each relationship's join name and then its FK
	 * column, returning the first relationship in list order that matches either.
	 */
	private Relacionamento getRelacionamento(final EntidadeMultitec entidade, final String property_name) throws MultitecException {
		List<Relacionamento> psrm = entidade.ormGetAllRelacionamentos();
		for (Relacionamento relacionamento : psrm) {
			if (relacionamento.getJoinName().equalsIgnoreCase(property_name)) {
				return relacionamento;
			} else if (relacionamento.getColunaObjeto().equalsIgnoreCase(property_name)) {
				return relacionamento;
			}
		}
		throw new MultitecException("Não foi possivel localizar o Relacionamento " + property_name + " para a entidade " + entidade.getClass().getName());
	}
	
	/**
	 * Returns an array of tamanho slots, all null.
	 */
	private Object[] createEmptyArray(final int tamanho) {
		Object[] vetor = new Object[tamanho];
		for (int i = 0; i < tamanho; i++) 
			vetor[i] = null;
		return vetor;
	}

	/**
	 * Inverse of objectToString for the types it handles: VARCHAR as text, INTEGER, BIGINT, DOUBLE
	 * as Decimal, DATE as dd/MM/yyyy and TIME as HH:mm; any other type code throws
	 * MultitecException.
	 */
	@SuppressWarnings("unused")
	protected Object stringToObject(final String valor, final int tipo) throws Exception {
		if (valor == null)
			return null;
		
		switch (tipo) {
		case Types.VARCHAR:
			return valor.toString();	
		case Types.INTEGER:
			return Integer.parseInt(valor);
		case Types.BIGINT:
			return Long.parseLong(valor);
		case Types.DOUBLE:
			return new Decimal(decimalFmt.parse(valor).doubleValue());
		case Types.DATE:
			return dateFmt.parse(valor);
		case Types.TIME:
			// A text of "14:30" parses to that time on the format's base day in the default time
			// zone, and those milliseconds become the Time.
			Date data = timeFmt.parse(valor);
			return new Time(data.getTime());
		default:
			throw new MultitecException("Erro ao traduzir valor. Tipo desconhecido: " + tipo);
		}
	}

	/**
	 * Time is tested before Date because it is a Date subclass; in the other order a Time would be
	 * written as dd/MM/yyyy. Any other class is written with toString.
	 */
	protected String objectToString(final Object valor) {
		if (valor instanceof BigDecimal)
			return decimalFmt.format((BigDecimal)valor);
		else if (valor instanceof Time)
			return timeFmt.format((Date)valor);
		else if (valor instanceof Date)
			return dateFmt.format((Date)valor);
		else 
			return valor.toString();
	}

	public void setMapSerializadorXML(MapSerializadorXML mapSerializacao) {
		this.mapSerializacao = mapSerializacao;
	}

	/**
	 * Call before adding children: nested elements copy the namespace of the element they are
	 * added to.
	 */
	public void setNamespace(final Element elemento, final String strNamespace) {
		elemento.setNamespace(Namespace.getNamespace(strNamespace));
	}

	/**
	 * Returns true for every value; as a protected hook, a subclass can override it to leave
	 * values out by name or content.
	 */
	protected boolean isSerializarValor(String propertyName, Object valor) {
		return true;
	}

}
